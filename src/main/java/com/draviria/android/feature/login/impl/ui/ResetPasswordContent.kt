/*
 * Maps a decoded ResetPassword destination onto LoginForgottenPasswordScreen (the destination and
 * screen names differ) and passes along the NavHostController; invoke fits
 * ResetPasswordComposable's content lambda signature.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.draviria.android.feature.login.impl.navigation.Destinations

public class ResetPasswordContent(
    private val navController: NavHostController,
) {
    @Composable
    public operator fun invoke(
        destination: Destinations.ResetPassword,
        backStackEntry: NavBackStackEntry,
    ) {
        LoginForgottenPasswordScreen(destination, navController)
    }
}
