/*
 * Shows the check-your-e-mail screen for the arguments' e-mail, with buttons to open an e-mail app
 * and to ask for a new sign-in link. The screen renders flags and text that the view model fixes
 * at creation and reads only its requestInProgress flow. It reports display, clicks and close back
 * to the view model, whose navigation actions go through LoginNavigationHandler.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.login.impl.R
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.login.impl.ui.controls.LoginInfoScreen
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.ButtonSecondary
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * "Check your e-mail": closing it ends the login flow.
 */
@Composable
fun LoginCheckEmailScreen(
    arguments: Destinations.CheckEmail,
    navController: NavController,
    onLoginFinish: () -> Unit,
) {
    // parametersOf passes the destination arguments into the view model's constructor, which
    // derives the subtitle and the button visibility from them.
    val viewModel: LoginCheckEmailViewModel = koinViewModel { parametersOf(arguments) }
    val requestInProgress by viewModel.requestInProgress.collectAsStateWithLifecycle()

    // Keyed on the view model, so the display event is tracked once per view model rather than on
    // every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.onDisplay()
    }
    LoginNavigationHandler(viewModel, navController)

    // Closing tracks the close first and then hands control to onLoginFinish, which decides where
    // the flow goes next.
    LoginInfoScreen(
        illustration = Illustrations.Mailbox,
        onNavigateUp = {
            viewModel.onClose()
            onLoginFinish()
        },
        topAppBarIcon = TopAppBarIcons.Close,
        title = { Text(stringResource(R.string.mobile_core_new_login_check_your_email_title)) },
        subtitle = { Text(formatAnnotatedString(viewModel.subtitle)) },
        modifier = Modifier.testTag("login_check_email_screen"),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // The button is absent when the view model found no e-mail app.
            if (viewModel.isOpenEmailAppVisible) {
                ButtonPrimary(
                    onClick = viewModel::onOpenEmailAppClick,
                    modifier = Modifier.fillMaxWidth().testTag("open_email_app_button"),
                ) {
                    Text(stringResource(R.string.mobile_core_new_login_check_your_email_button_open_email_app))
                }
            }
            if (viewModel.isRequestNewLinkVisible) {
                // The button is disabled while a new-link request runs, so repeated taps don't
                // start several sends at once.
                ButtonSecondary(
                    onClick = viewModel::onRequestNewLinkClick,
                    enabled = !requestInProgress,
                    modifier = Modifier.fillMaxWidth().testTag("request_new_link_button"),
                ) {
                    Text(stringResource(R.string.mobile_core_new_login_enter_the_password_button_receive_sign_in_link))
                }
            }
        }
    }
}
