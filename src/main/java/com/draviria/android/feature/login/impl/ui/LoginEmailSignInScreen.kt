/*
 * Shows the password step of email sign-in and connects it to its view model. The public
 * composable gets LoginEmailSignInViewModel from Koin with the destination arguments. It collects
 * the view model's password, error and loading flows as state and passes them, with the view
 * model's handlers, to a private composable that only draws. User input goes back up through those
 * callbacks, and LoginNavigationHandler runs beside the UI for navigation. When the password field
 * gains or loses focus, its block is scrolled into view after a short wait.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.login.impl.R
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.login.impl.ui.controls.LoginTopAppBar
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.PasswordTextField
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun LoginEmailSignInScreen(arguments: Destinations.EmailSignIn, navController: NavController) {
    // parametersOf(arguments) passes the destination to the view model's Koin definition.
    // koinViewModel scopes the instance to the current ViewModelStoreOwner, so recomposition
    // reuses the same view model.
    val viewModel = koinViewModel<LoginEmailSignInViewModel> { parametersOf(arguments) }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new value recomposes the screen.
    val password by viewModel.password.collectAsStateWithLifecycle()
    val passwordError by viewModel.passwordError.collectAsStateWithLifecycle()
    val loginInProgress by viewModel.loginInProgress.collectAsStateWithLifecycle()
    val magicLinkLoading by viewModel.magicLinkLoading.collectAsStateWithLifecycle()

    // Only plain values and function references are passed down, so the private overload has no
    // view model dependency and can be driven by plain state.
    LoginEmailSignInScreen(
        email = viewModel.arguments.email,
        password = password,
        onPasswordChange = viewModel::setEmailSignInPassword,
        onContinueButtonClick = viewModel::onEmailSignInSubmit,
        onForgotPasswordClick = viewModel::onForgottenPasswordButtonClick,
        onMagicLinkClick = viewModel::onEmailSignInRequestMagicLinkButtonClicked,
        onNavigateUp = navController::navigateUp,
        loginInProgress = loginInProgress,
        magicLinkLoading = magicLinkLoading,
        passwordError = passwordError,
    )

    // Navigation driven by the view model is handed to this handler. The screen itself only calls
    // navigateUp, from the top bar.
    LoginNavigationHandler(viewModel, navController)
}

/**
 * The opt-in covers the BringIntoViewRequester APIs, which the foundation library marks as
 * experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LoginEmailSignInScreen(
    email: String,
    password: String,
    onPasswordChange: (String) -> Unit,
    onContinueButtonClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    onMagicLinkClick: () -> Unit,
    onNavigateUp: () -> Unit,
    loginInProgress: Boolean,
    magicLinkLoading: Boolean,
    passwordError: String?,
) {
    val focusManager = LocalFocusManager.current
    // remember keeps one requester across recompositions. The instance attached by the modifier
    // below is then the same one the focus handler calls.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // This scope is bound to the composition, so delayed scroll jobs are cancelled when the screen
    // leaves.
    val coroutineScope = rememberCoroutineScope()
    // The content column scrolls vertically so the form stays reachable on short screens.
    // Scrolling is applied before the paddings, so the paddings are inside the scrolled content
    // and move with it.
    Scaffold(
        modifier = Modifier
            .testTag("email_sign_in_screen"),
        topBar = { LoginTopAppBar(onNavigateUp = onNavigateUp) },
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(contentPadding)
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            Image(
                painter = Illustrations.Login,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(52.dp))

            Text(
                text = stringResource(R.string.mobile_core_new_login_apple_login_title_existing_account),
                style = OrbitTheme.typography.title2,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // This inner column is the bring-into-view target. Scrolling to it shows the password
            // field and the sign-in button together, not just the field.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .bringIntoViewRequester(bringIntoViewRequester),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The error slot gets a lambda only when passwordError is non-null. A null error
                // passes null, so no error content is shown.
                PasswordTextField(
                    password = password,
                    onPasswordChange = onPasswordChange,
                    placeholder = {
                        Text(stringResource(R.string.mobile_core_new_login_enter_the_password_input_placeholder))
                    },
                    error = passwordError?.let {{ Text(it, modifier = Modifier.testTag("password_error_message")) }},
                    leadingIcon = { Icon(Icons.Security, contentDescription = null) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("password_text_field")
                        .onFocusEvent {
                            // Wait for the keyboard to appear before scrolling the field into view.
                            coroutineScope.launch {
                                // onFocusEvent fires on every focus state change, both gaining and
                                // losing focus. Each change launches its own delayed scroll, so
                                // quick focus changes can queue several scrolls.
                                delay(200)
                                // bringIntoView suspends while the nearest scrollable parent, the
                                // verticalScroll column, scrolls until the inner column's bounds
                                // are visible.
                                bringIntoViewRequester.bringIntoView()
                            }
                        },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                )

                Spacer(modifier = Modifier.height(16.dp))

                ButtonPrimary(
                    onClick = onContinueButtonClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("sign_in_button"),
                ) {
                    // While loginInProgress is true, the label is replaced by an 18 dp spinner
                    // with a 2 dp stroke. onClick stays attached, so taps during loading still
                    // reach onContinueButtonClick.
                    if (loginInProgress) {
                        CircularProgressIndicator(Modifier.size(18.dp), OrbitTheme.colors.primary.onNormal, 2.dp)
                    } else {
                        Text(stringResource(R.string.mobile_core_new_login_enter_the_password_button_sign_in))
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            ButtonLinkPrimary(
                onClick = onForgotPasswordClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("forgot_pass_button"),
            ) {
                Text(stringResource(R.string.mobile_core_new_login_enter_the_password_button_forgot_password))
            }

            Spacer(modifier = Modifier.weight(1f))

            // The email fills the format argument of the string resource. The result then goes
            // through formatAnnotatedString to build an AnnotatedString for Text.
            Text(
                formatAnnotatedString(stringResource(R.string.mobile_core_new_login_enter_the_password_label_send_a_link, email)),
            )

            Spacer(modifier = Modifier.height(8.dp))

            ButtonPrimarySubtle(
                onClick = onMagicLinkClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("request_link_button"),
            ) {
                // magicLinkLoading is a separate flag from loginInProgress, so each button shows
                // its own spinner on its own. As with sign-in, the click handler stays active
                // while loading.
                if (magicLinkLoading) {
                    CircularProgressIndicator(Modifier.size(18.dp), OrbitTheme.colors.primary.onNormal, 2.dp)
                } else {
                    Text(stringResource(R.string.mobile_core_new_login_enter_the_password_button_receive_sign_in_link))
                }
            }
        }
    }
}
