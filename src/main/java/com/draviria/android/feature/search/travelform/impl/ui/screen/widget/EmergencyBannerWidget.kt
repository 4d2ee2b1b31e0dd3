/*
 * Shows a dismissible warning banner on the search form, driven by the view model's emergency
 * banner state; nothing is drawn until both that state and its text are non-null. When the banner
 * has a link, tapping its text passes the link to the view model, which emits a navigation event
 * that this widget turns into a web view activity. Both banner variants share the same title and a
 * close button wired to the view model.
 */
package com.draviria.android.feature.search.travelform.impl.ui.screen.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.search.travelform.impl.R
import com.draviria.android.feature.search.travelform.impl.ui.event.EmergencyBannerNavigationAction
import com.draviria.android.feature.search.travelform.impl.ui.viewmodel.EmergencyBannerViewModel
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.ui.compose.controls.AnnotatedClickableText
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect

import kiwi.orbit.compose.ui.controls.AlertWarning
import kiwi.orbit.compose.ui.controls.ButtonSecondary
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
internal fun EmergencyBannerWidget() {
    val viewModel: EmergencyBannerViewModel = koinViewModel()
    val context = LocalContext.current

    val contracts = koinInject<IWebViewNavContracts>()

    val uiState by viewModel.emergencyBanner.collectAsStateWithLifecycle()
    // Returning early here also means the NavigationEffect below is not composed while the banner
    // or its text is null.
    val banner = uiState ?: return
    val text = banner.text ?: return
    val action = banner.linkAction

    // For each ShowWebView event, the injected contracts build the intent for a custom web page
    // using the event's URL, and it is started from the composition's context.
    NavigationEffect(navigationAction = viewModel.navigationAction) { navigationEvent ->
        when (navigationEvent) {
            is EmergencyBannerNavigationAction.ShowWebView -> {
                context.startActivity(
                    contracts.createWebView(WebViewPage.Custom(url = navigationEvent.url))
                )
            }
        }
    }

    // linkAction picks the variant: null gives the plain banner, while any non-null string becomes
    // the URL of the clickable one.
    if (action == null) {
        EmergencyBanner(
            text = text,
            onBannerCloseClick = viewModel::onCloseClick
        )
    } else {
        ActionEmergencyBanner(
            text = text,
            url = action,
            onBannerClick = viewModel::onBannerClick,
            onBannerCloseClick = viewModel::onCloseClick
        )
    }
}

@Composable
internal fun ActionEmergencyBanner(text: String, url: String, onBannerClick: (String) -> Unit, onBannerCloseClick: () -> Unit) {
    Surface {
        AlertWarning(
            title = { Text(stringResource(id = R.string.search_form_emergency_banner_more_info)) },
            modifier = Modifier.padding(horizontal = 16.dp),
            actions = {
                ButtonSecondary(onClick = onBannerCloseClick) {
                    Text(stringResource(id = R.string.app_action_close))
                }
            }
        ) {
            // The clicked link index is ignored, so every link in the text opens the one banner
            // URL; remember keeps the same lambda until the callback or the URL changes.
            AnnotatedClickableText(text = text, onAppLinkClick = remember(onBannerClick, url) { { _: Int -> onBannerClick(url) } })
        }
    }
}

@Composable
internal fun EmergencyBanner(text: String, onBannerCloseClick: () -> Unit) {
    // Same layout as ActionEmergencyBanner, but the text is plain and not clickable.
    Surface {
        AlertWarning(
            title = { Text(stringResource(id = R.string.search_form_emergency_banner_more_info)) },
            modifier = Modifier.padding(horizontal = 16.dp),
            actions = {
                ButtonSecondary(onClick = onBannerCloseClick) {
                    Text(stringResource(id = R.string.app_action_close))
                }
            }
        ) { Text(text) }
    }
}
