/*
 * Supplies the shared Compose building blocks for the feedback email step: a disclaimer row with
 * an info icon and clickable text, a header with a success illustration above a title, and a
 * Context extension that opens the privacy policy in a web view. The disclaimer only reports that
 * a link was tapped and does not know where it leads, so a caller can wire that callback to
 * showPrivacyPolicy.
 */
package com.draviria.android.feature.search.results.ui.feedback

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.ui.compose.controls.AnnotatedClickableText
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideContentEmphasis

@Composable
fun EmailDisclaimer(onLinkClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Minor emphasis is provided around both the icon and the text, so they are dimmed
        // together rather than each styling itself.
        ProvideContentEmphasis(ContentEmphasis.Minor) {
            // The icon is decorative, so a null description keeps screen readers on the disclaimer
            // text alone.
            Icon(Icons.InformationCircle, contentDescription = null)

            AnnotatedClickableText(
                text = stringResource(R.string.mobile_search_results_feedback_modal_disclaimer),
                style = OrbitTheme.typography.bodySmall,
                linkColor = OrbitTheme.colors.primary.normal,
                // any clicked annotation opens the link
                onLinkClick = { _, _ -> onLinkClick() }
            )
        }
    }
}

@Composable
fun TopSection(message: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Height is applied before padding, so the 24dp bottom padding falls inside the 120dp box
        // and the illustration itself draws in the remaining 96dp.
        Image(
            painter = Illustrations.Success,
            contentDescription = null,
            modifier = Modifier
                .height(120.dp)
                .padding(bottom = 24.dp)
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = message,
            style = OrbitTheme.typography.title4
        )
    }
}

/**
 * Only starts the intent built by the nav contracts; which page opens is fixed here as the privacy
 * policy.
 */
fun Context.showPrivacyPolicy(webViewNavContracts: IWebViewNavContracts) {
    startActivity(webViewNavContracts.createWebView(WebViewPage.PrivacyPolicyUxr()))
}
