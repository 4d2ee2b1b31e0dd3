/*
 * Shows the login error screen. The internal entry composable gets its ViewModel from Koin with
 * the given arguments and reads the title, subtitle and button texts from it. It passes them to a
 * private stateless overload that lays out the screen. It also watches the ViewModel's error
 * message for a dialog, hands navigation to TokenLoginNavigationHandler and reports that the
 * screen was displayed.
 */
package com.draviria.android.feature.login.impl.ui.magic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.login.impl.ui.controls.LoginInfoScreen
import com.draviria.android.feature.login.impl.ui.controls.MaterialAlertDialog
import com.draviria.android.feature.tracking.event.model.enums.Login
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun ErrorScreen(
    arguments: ErrorScreenViewModel.Arguments,
    navController: NavController
) {
    // The arguments reach the ViewModel through Koin parameters, and the instance is kept across
    // recompositions.
    val viewModel = koinViewModel<ErrorScreenViewModel> { parametersOf(arguments) }

    // These texts are plain property reads, not collected state like errorMessage.
    val title = viewModel.titleText
    val subtitle = viewModel.subtitleText
    val buttonLabel = viewModel.buttonText

    ErrorScreen(
        title = title,
        subtitle = subtitle,
        buttonText = buttonLabel,
        onButtonClick = viewModel::onButtonClicked
    )

    // A failed resend shows its message until the user dismisses it.
    viewModel.errorMessage.collectAsStateWithLifecycle().value?.let {
        // Tapping outside the dialog and pressing its button both call onErrorMessageDismissed.
        MaterialAlertDialog(
            text = it,
            onDismissRequest = viewModel::onErrorMessageDismissed,
            onButtonClick = viewModel::onErrorMessageDismissed
        )
    }

    TokenLoginNavigationHandler(viewModel, navController)

    // Keyed on the ViewModel, so the display event fires once per instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.onDisplayed(screen = Login.Screen.LOGIN_ERROR)
    }
}

/**
 * Takes only strings and a callback, so it can render without a ViewModel.
 */
@Composable
private fun ErrorScreen(
    title: String,
    subtitle: String,
    buttonText: String,
    onButtonClick: () -> Unit
) {
    LoginInfoScreen(
        illustration = Illustrations.Error,
        // The error screen offers no back action.
        onNavigateUp = {},
        modifier = Modifier.testTag("login_error_screen"),
        title = { Text(title) },
        subtitle = { Text(formatAnnotatedString(subtitle)) },
        action = {
            ButtonPrimary(
                onClick = onButtonClick,
                modifier = Modifier.testTag("error_button")
            ) {
                Text(buttonText)
            }
        }
    )
}
