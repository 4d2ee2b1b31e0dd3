/*
 * Renders LoginEmailSignInScreen for a decoded EmailSignIn destination and passes along the
 * NavHostController this object was built with; invoke matches the content lambda shape that
 * EmailSignInComposable expects.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.draviria.android.feature.login.impl.navigation.Destinations

public class EmailSignInContent(
    private val navController: NavHostController,
) {
    @Composable
    public operator fun invoke(
        destination: Destinations.EmailSignIn,
        backStackEntry: NavBackStackEntry,
    ) {
        LoginEmailSignInScreen(destination, navController)
    }
}
