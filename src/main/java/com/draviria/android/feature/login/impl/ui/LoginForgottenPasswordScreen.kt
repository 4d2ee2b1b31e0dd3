/*
 * Renders the reset-password screen. The public entry obtains a view model from Koin, collects
 * four of its state flows and passes their values, plus view-model and controller callbacks, to a
 * stateless overload. The stateless overload draws the title, an email prompt, the email field and
 * a submit button in a scrolling scaffold, and shows a confirmation dialog while showConfirmation
 * is true. The entry also hands the same view model and controller to LoginNavigationHandler.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.login.impl.R
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.login.impl.ui.controls.LoginTopAppBar
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TextField
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun LoginForgottenPasswordScreen(
    arguments: Destinations.ResetPassword,
    navController: NavController,
) {
    // The destination arguments are passed as Koin definition parameters, so the view model is
    // built with the ResetPassword data it was navigated with.
    val viewModel: LoginForgottenPasswordViewModel = koinViewModel { parametersOf(arguments) }
    // Each flow is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the stateless overload below.
    val email by viewModel.email.collectAsStateWithLifecycle()
    val emailError by viewModel.emailError.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val showConfirmation by viewModel.showConfirmation.collectAsStateWithLifecycle()

    LoginForgottenPasswordScreen(
        email = email,
        emailError = emailError,
        loading = isLoading,
        showConfirmation = showConfirmation,
        onEmailChange = viewModel::setForgottenPasswordEmail,
        onButtonClick = viewModel::onForgottenPasswordSubmit,
        onConfirmationDismiss = viewModel::onConfirmationAcknowledge,
        onNavigateUp = navController::navigateUp
    )

    // Composed after the screen content, sharing the view model and controller with it;
    // up-navigation from the top bar bypasses it and calls the controller directly.
    LoginNavigationHandler(viewModel, navController)
}

/**
 * Holds no state of its own: every value and callback comes in as a parameter, so previews or
 * tests can drive each state, for example loading = true with showConfirmation = false.
 */
@Composable
internal fun LoginForgottenPasswordScreen(
    email: String,
    emailError: String?,
    loading: Boolean,
    showConfirmation: Boolean,
    onEmailChange: (String) -> Unit,
    onButtonClick: () -> Unit,
    onConfirmationDismiss: () -> Unit,
    onNavigateUp: () -> Unit
) {
    // Used only by the keyboard Done action to take focus away from the email field.
    val focusManager = LocalFocusManager.current

    // The test tags on the scaffold, field, button and dialog are the hooks UI tests look up, so
    // renaming them affects those lookups.
    Scaffold(
        modifier = Modifier.testTag("forgotten_password_screen"),
        topBar = { LoginTopAppBar(onNavigateUp = onNavigateUp) },
    ) { padding ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(padding)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.account_reset_password),
                style = OrbitTheme.typography.title2
            )
            Spacer(modifier = Modifier.size(8.dp))
            // The current email is a format argument here, so this prompt re-renders on every
            // keystroke along with the field.
            Text(text = stringResource(R.string.account_enter_your_email, email))
            Spacer(modifier = Modifier.size(16.dp))

            // A null emailError yields a null error slot and no message; a non-null one, such as a
            // validation string from the view model, is wrapped in a Text and shown under the
            // field.
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("email_text_field"),
                value = email,
                onValueChange = onEmailChange,
                label = { Text(text = stringResource(R.string.emailTextInputHint)) },
                errorMessage = emailError.takeIf { it != null }?.let {
                    { Text(text = it) }
                },
                trailingIcon = {
                    Icon(
                        ImageVector.vectorResource(R.drawable.ic_email),
                        contentDescription = null
                    )
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
            )

            Spacer(modifier = Modifier.size(20.dp))

            // The click handler is passed the same way in both states; only the button content
            // changes with loading.
            ButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("set_password_button"),
                onClick = onButtonClick,
            ) {
                // While loading, an 18 dp spinner with a 2 dp stroke, tinted with the primary
                // on-color, replaces the label.
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = OrbitTheme.colors.primary.onNormal,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(text = stringResource(R.string.account_reset_password))
                }
            }
        }
    }

    // Placed after the Scaffold but inside the same composable, so it is composed on every pass
    // and draws only when show is true.
    ConfirmationDialog(show = showConfirmation, onDismiss = onConfirmationDismiss)
}

@Composable
private fun ConfirmationDialog(show: Boolean, onDismiss: () -> Unit) {
    // Both the outside-tap or back dismissal and the OK button call onDismiss, so either path
    // reaches the same acknowledge callback.
    if (show) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(
                    modifier = Modifier.testTag("dialog_button_tag"),
                    onClick = onDismiss,
                ) {
                    Text(text = stringResource(R.string.okButtonTitle))
                }
            },
            text = {
                Text(text = stringResource(R.string.account_reset_password_dialog_info))
            },
            modifier = Modifier.testTag("dialog_tag")
        )
    }
}
