/*
 * Connects a decoded CheckEmail destination to LoginCheckEmailScreen and passes along the
 * controller and finish callback held here; its invoke signature matches the content lambda that
 * CheckEmailComposable takes.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.draviria.android.feature.login.impl.navigation.Destinations

public class CheckEmailContent(
    private val navController: NavHostController,
    private val onLoginFinish: () -> Unit,
) {
    @Composable
    public operator fun invoke(
        destination: Destinations.CheckEmail,
        backStackEntry: NavBackStackEntry,
    ) {
        LoginCheckEmailScreen(destination, navController, onLoginFinish)
    }
}
