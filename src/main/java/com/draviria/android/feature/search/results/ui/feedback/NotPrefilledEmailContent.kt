/*
 * Collects an email address for search-results feedback when none is prefilled, and checks it only
 * when the user submits. The public composable resolves IWebViewNavContracts from the current Koin
 * scope and builds a privacy-policy callback, then delegates to the internal overload. That
 * overload holds the field state and renders it inside FormScaffold. Typing clears any shown
 * error, and submitting runs onValidateEmail, then either passes the email to onSubmit or shows
 * the error and scrolls the field into view.
 */
package com.draviria.android.feature.search.results.ui.feedback

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TextField
import kotlinx.coroutines.launch
import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope

/**
 * This overload takes no privacy-policy callback and builds one from the Context and Koin, while
 * the internal overload takes that callback as a parameter.
 */
@Composable
fun NotPrefilledEmailContent(
    onNavigateUp: () -> Unit,
    onSubmit: (String) -> Unit,
    onValidateEmail: (String) -> Boolean
) {
    // Extract the context from the current composition
    val context = LocalContext.current
    // Fetch the current KoinScope to resolve dependencies within Compose
    val koinScope: Scope = currentKoinScope()
    // Resolve the webViewNavContracts from the Koin scope within the Compose context
    val webViewNavContracts = remember(koinScope) { koinScope.get<IWebViewNavContracts>() }
    // Opens the privacy policy when the disclaimer link is clicked
    val onShowPrivacyPolicy = { context.showPrivacyPolicy(webViewNavContracts) }

    // The four-argument call resolves to the internal overload, so this is a delegation rather
    // than recursion.
    NotPrefilledEmailContent(
        onNavigateUp = onNavigateUp,
        onSubmit = onSubmit,
        onValidateEmail = onValidateEmail,
        onShowPrivacyPolicy = onShowPrivacyPolicy
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun NotPrefilledEmailContent(
    onNavigateUp: () -> Unit,
    onSubmit: (String) -> Unit,
    onValidateEmail: (String) -> Boolean,
    onShowPrivacyPolicy: () -> Unit
) {
    // The scope is tied to this composition, so a pending scroll is cancelled if the form leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // The same remembered requester must be both attached to the TextField and called on submit,
    // or bringIntoView would target nothing.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // rememberSaveable keeps the typed text and the error flag across configuration changes. Both
    // start empty and not in error.
    val email = rememberSaveable { mutableStateOf("") }
    val isError = rememberSaveable { mutableStateOf(false) }
    val emailFormatErrorMessage =
        stringResource(R.string.mobile_search_results_feedback_modal_email_format_error_message)

    FormScaffold(
        onNavigateUp = onNavigateUp,
        content = {
            TopSection(message = stringResource(R.string.mobile_search_results_feedback_modal_not_logged_thank_you_message))

            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 16.dp)
                    .bringIntoViewRequester(bringIntoViewRequester),
                value = email.value,
                onValueChange = remember(email, isError) {
                    { value: String ->
                        email.value = value
                        // Clearing the flag on every edit means the error shows only from a failed
                        // submit until the next keystroke.
                        isError.value = false
                    }
                },
                error = if (isError.value) {
                    { Text(emailFormatErrorMessage) }
                } else {
                    // A null error slot renders the field with no error text.
                    null
                },
                placeholder = { Text("name@example.com") }
            )

            EmailDisclaimer(onLinkClick = onShowPrivacyPolicy)
        },
        action = {
            SubmitButton {
                // Validation runs only here. For example, if onValidateEmail returns false for
                // "abc", isError becomes true, onSubmit is skipped and the field is scrolled into
                // view.
                isError.value = !onValidateEmail(email.value)
                if (isError.value.not()) {
                    onSubmit.invoke(email.value)
                } else {
                    // Scroll the invalid email field into view
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
            }
        },
        modifier = Modifier
    )
}
