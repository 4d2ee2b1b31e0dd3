/*
 * Shows a feedback step that displays an email address that is already known and asks the user to
 * agree to its use or to skip. The public composable gets the Android context and an
 * IWebViewNavContracts instance from Koin, wraps them into a privacy-policy callback, and passes
 * everything to the internal overload. That overload takes the callback as a plain parameter, so
 * it can be called without Koin. Agreeing sends the same email back through onAgree, and skipping
 * reuses onNavigateUp.
 */
package com.draviria.android.feature.search.results.ui.feedback

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.KeyValue
import kiwi.orbit.compose.ui.controls.Text
import org.koin.compose.koinInject

@Composable
public fun PrefilledEmailContent(
    email: String,
    onNavigateUp: () -> Unit,
    onAgree: (email: String) -> Unit
) {
    val context = LocalContext.current
    val contracts = koinInject<IWebViewNavContracts>()
    // The lambda captures context and contracts, so a privacy-policy request goes through the
    // current Context with the injected navigation contracts.
    val onShowPrivacyPolicy = { context.showPrivacyPolicy(contracts) }

    PrefilledEmailContent(email, onNavigateUp, onAgree, onShowPrivacyPolicy)
}

/**
 * Holds all of the layout and takes every action as a parameter, so it does no dependency lookups
 * of its own.
 */
@Composable
internal fun PrefilledEmailContent(
    email: String,
    onNavigateUp: () -> Unit,
    onAgree: (email: String) -> Unit,
    onShowPrivacyPolicy: () -> Unit
) {
    FormScaffold(
        onNavigateUp = onNavigateUp,
        modifier = Modifier,
        action = {
            FeedbackAgreeSkipButtons(
                onAgreeClick = { onAgree(email) },
                onSkipClick = onNavigateUp
            )
        }
    ) {
        TopSection(message = stringResource(R.string.mobile_search_results_feedback_modal_logged_thank_you_message))

        // The padding before the border leaves 24dp above and 12dp below outside the outline,
        // while the inner 12dp padding keeps the key and value away from the border.
        KeyValue(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 12.dp)
                .border(
                    width = 1.dp,
                    color = OrbitTheme.colors.surface.normal,
                    shape = OrbitTheme.shapes.small
                )
                .padding(12.dp),
            keyText = stringResource(R.string.mobile_search_results_feedback_modal_your_email),
            valueText = email
        )

        EmailDisclaimer(onShowPrivacyPolicy)
    }
}

@Composable
private fun FeedbackAgreeSkipButtons(
    onAgreeClick: () -> Unit,
    onSkipClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ButtonPrimary(
            onClick = onAgreeClick,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = stringResource(
                    id = R.string.mobile_search_results_feedback_modal_email_step_agree_cta
                )
            )
        }
        ButtonLinkPrimary(
            onClick = onSkipClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(
                    id = R.string.mobile_search_results_feedback_modal_prefilled_email_step_skip_cta
                )
            )
        }
    }
}
