/*
 * Shows the screen that follows a successful login. The public composable gets a
 * LoginSuccessViewModel from Koin, built from the navigation arguments, and passes its button
 * label and two callbacks to a private layout that holds no state. The system back press and the
 * main button both call onLoginFinish directly. Only the top-bar close icon first records a close
 * event through the view model.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.login.impl.R
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.login.impl.ui.controls.LoginInfoScreen

import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun LoginSuccessScreen(arguments: Destinations.Success, onLoginFinish: () -> Unit) {
    val viewModel = koinViewModel<LoginSuccessViewModel>(parameters = { parametersOf(arguments) })
    // A back press ends the flow without the close tracking that onNavigateUp adds.
    BackHandler {
        onLoginFinish.invoke()
    }
    LoginSuccessScreen(
        viewModel.buttonText,
        onLoginFinish,
        onNavigateUp = {
            viewModel.trackClose()
            onLoginFinish.invoke()
        })
}

/**
 * Takes only a string resource id and callbacks, with no view model, so all label choice and
 * tracking stay in the public overload.
 */
@Composable
private fun LoginSuccessScreen(
    @StringRes buttonText: Int,
    onLoginFinish: () -> Unit,
    onNavigateUp: () -> Unit
) {
    LoginInfoScreen(
        illustration = Illustrations.Success,
        onNavigateUp = onNavigateUp,
        title = {
            Heading()
        },
        modifier = Modifier.testTag("login_success_screen"),
        topAppBarIcon = TopAppBarIcons.Close,
        action = {
            ButtonPrimary(
                onClick = onLoginFinish,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("success_button"),
            ) {
                // buttonText is a resource id resolved here, so the label follows the current
                // locale.
                Text(stringResource(buttonText))
            }
        }
    )
}

@Composable
private fun Heading() {
    Text(stringResource(R.string.mobile_core_new_login_login_successful_title))
}
