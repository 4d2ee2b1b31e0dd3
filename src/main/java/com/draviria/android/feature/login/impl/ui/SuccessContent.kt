/*
 * Shows SuccessScreen for a decoded Success destination; the skip flag is read from the view
 * model's arguments rather than from the destination, and onLoginFinish is passed on unchanged.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.draviria.android.feature.login.impl.navigation.Destinations

public class SuccessContent(
    private val viewModel: LoginWrapperViewModel,
    private val onLoginFinish: () -> Unit,
) {
    @Composable
    public operator fun invoke(
        destination: Destinations.Success,
        backStackEntry: NavBackStackEntry,
    ) {
        SuccessScreen(destination, viewModel.arguments.skipSuccess, onLoginFinish)
    }
}
