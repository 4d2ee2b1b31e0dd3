/*
 * Shows a full-screen centered spinner while a view model, built from the provided-email
 * destination arguments, processes that email and drives navigation.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.draviria.android.feature.login.impl.navigation.Destinations
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun LoginProvidedEmailScreen(
    arguments: Destinations.ProvidedEmail,
    navController: NavController,
) {
    // parametersOf hands the destination arguments to the view model's construction through Koin.
    val viewModel = koinViewModel<LoginEmailInputViewModel> {
        parametersOf(arguments)
    }
    LoginNavigationHandler(viewModel, navController)
    // Keyed on the view model, so onEmailProvided runs once per view model instance, not on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.onEmailProvided()
    }

    LoginProvidedEmailScreen()
}

@Composable
private fun LoginProvidedEmailScreen() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
