/*
 * Draws LoginProvidedEmailScreen for a ProvidedEmail destination and passes along the stored
 * NavHostController; its invoke takes the destination-and-entry pair used by the typed content
 * lambdas elsewhere in this package.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.draviria.android.feature.login.impl.navigation.Destinations

public class ProvidedEmailContent(
    private val navController: NavHostController,
) {
    @Composable
    public operator fun invoke(
        destination: Destinations.ProvidedEmail,
        backStackEntry: NavBackStackEntry,
    ) {
        LoginProvidedEmailScreen(destination, navController)
    }
}
