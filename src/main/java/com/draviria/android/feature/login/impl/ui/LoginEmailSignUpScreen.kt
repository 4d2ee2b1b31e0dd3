/*
 * Builds the email sign-up screen, where the user creates a password for an email address they
 * have already entered. The public composable gets a view model from Koin, seeded with the
 * navigation arguments, and collects its password, strength score, error, hint and loading flows.
 * It passes them as plain values and callbacks to a private stateless overload that lays out the
 * UI. Typing and submitting go back to the view model. The terms and privacy links start web view
 * activities through an injected navigation contract.
 */
package com.draviria.android.feature.login.impl.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.login.impl.R
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.login.impl.ui.controls.LoginTopAppBar
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.ui.compose.controls.AnnotatedClickableText
import com.draviria.android.shared.ui.compose.controls.PasswordStrength
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.AlertInfo
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.PasswordTextField
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

@Composable
fun LoginEmailSignUpScreen(
    arguments: Destinations.EmailSignUp,
    navController: NavController,
) {
    // The destination arguments reach the view model as a Koin parameter. Each flow below is
    // collected with the lifecycle, so a new value recomposes the screen only while it is at least
    // started.
    val viewModel: LoginEmailSignUpViewModel = koinViewModel { parametersOf(arguments) }
    val password by viewModel.password.collectAsStateWithLifecycle()
    val passwordScore by viewModel.passwordStrength.collectAsStateWithLifecycle()
    val passwordError by viewModel.passwordError.collectAsStateWithLifecycle()
    val showPasswordHint by viewModel.passwordStrengthHintViewVisible.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // The context and the contract are captured here and used inside the link click lambdas,
    // because `startActivity` needs a context and cannot be reached from the stateless overload.
    val webViewNavContracts: IWebViewNavContracts = koinInject()

    // Delegates to the stateless overload. Methods are passed as references so that the view
    // model, not the UI, owns the password state and the submit logic.
    LoginEmailSignUpScreen(
        email = viewModel.email,
        password = password,
        onPasswordChange = viewModel::setEmailSignUpPassword,
        passwordScore = passwordScore,
        passwordError = passwordError,
        showHint = showPasswordHint,
        loading = isLoading,
        onSubmitButtonClick = viewModel::onEmailSignUpSubmit,
        onTermsClick = { showTermsOfUseWebView(context, webViewNavContracts) },
        onPolicyClick = { showPrivacyPolicyWebView(context, webViewNavContracts) },
        onNavigateUp = navController::navigateUp,
    )

    // Called after the content in the same composition, with the same view model and navigation
    // controller.
    LoginNavigationHandler(viewModel, navController)
}

/**
 * Takes only values and lambdas and holds no view model, so it can be composed with fixed inputs.
 */
@Composable
private fun LoginEmailSignUpScreen(
    email: String,
    password: String,
    onPasswordChange: (String) -> Unit,
    passwordScore: Int?,
    passwordError: String?,
    showHint: Boolean,
    loading: Boolean,
    onSubmitButtonClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPolicyClick: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    // The focus manager is read once here and passed down to the password field for its keyboard
    // Done action.
    val focusManager = LocalFocusManager.current

    Scaffold(
        modifier = Modifier.testTag("login_email_sign_up_screen"),
        topBar = { LoginTopAppBar(onNavigateUp = onNavigateUp) },
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(contentPadding)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                stringResource(R.string.mobile_core_new_login_register_an_account_title),
                style = OrbitTheme.typography.title2
            )
            Spacer(Modifier.size(8.dp))
            // The email is inserted as a format argument into the string resource before
            // `formatAnnotatedString` turns it into styled text.
            Text(
                formatAnnotatedString(
                    stringResource(
                        R.string.mobile_account_login_register_an_account_text_create_a_password,
                        email
                    )
                )
            )
            Spacer(Modifier.size(16.dp))
            LoginSignUpPasswordField(
                password = password,
                onPasswordChange = onPasswordChange,
                passwordError = passwordError,
                focusManager = focusManager,
                passwordScore = passwordScore,
                showHint = showHint
            )
            Spacer(Modifier.size(20.dp))
            ButtonPrimary(
                onClick = onSubmitButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("create_account_button")
            ) {
                // While loading, a fixed 18dp spinner replaces the label. The label is not shown
                // next to the spinner.
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = OrbitTheme.colors.primary.onNormal,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text(stringResource(R.string.mobile_core_new_login_register_an_account_button_submit))
                }
            }
            Spacer(Modifier.size(16.dp))
            AnnotatedClickableText(
                stringResource(R.string.mobile_core_new_login_register_an_account_text_governed_registration),
                modifier = Modifier.testTag("footer_text"),
                onAppLinkClick = { index ->
                    // Annotation 1 links to the terms of use, annotation 2 to the privacy policy.
                    when (index) {
                        // Any index other than 1 or 2 matches no branch and does nothing.
                        1 -> onTermsClick()
                        2 -> onPolicyClick()
                    }
                },
                style = OrbitTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
private fun LoginSignUpPasswordField(
    password: String,
    onPasswordChange: (String) -> Unit,
    passwordError: String?,
    focusManager: FocusManager,
    passwordScore: Int?,
    showHint: Boolean,
) {
    // The field only reports changes through `onPasswordChange`. The shown text comes back as
    // `password` from the view model's flow.
    PasswordTextField(
        password = password,
        onValueChange = onPasswordChange,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("password_text_field"),
        label = { PasswordStrength(complete = passwordScore != null, passwordScore ?: 0) },
        errorText = passwordError?.let {
            { Text(it, modifier = Modifier.testTag("password_error_message")) }
        },
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
    )

    // The weak-password alert and its spacer are added to the composition only while the view
    // model's hint flag is true.
    if (showHint) {
        Spacer(Modifier.size(8.dp))
        AlertInfo(
            title = { Text(stringResource(R.string.mobile_core_new_login_register_an_account_feedback_weak_password_title)) },
            modifier = Modifier.testTag("weak_pass_alert"),
            icon = null,
        ) {
            Text(stringResource(R.string.mobile_core_new_login_register_an_account_feedback_weak_password_message))
        }
    }
}

/**
 * The contract builds the intent for the terms page, and the composable's context starts it as a
 * new activity.
 */
private fun showTermsOfUseWebView(context: Context, webViewNavContracts: IWebViewNavContracts) {
    context.startActivity(webViewNavContracts.createWebView(WebViewPage.TermsOfUse()))
}

private fun showPrivacyPolicyWebView(
    context: Context,
    webViewNavContracts: IWebViewNavContracts
) {
    // Unlike the terms page, `PrivacyPolicy` is constructed with the context.
    context.startActivity(webViewNavContracts.createWebView(WebViewPage.PrivacyPolicy(context)))
}
