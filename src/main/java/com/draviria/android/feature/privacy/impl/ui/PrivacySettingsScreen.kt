/*
 * Renders the privacy consent settings screen. The public entry composable gets the view model and
 * the web-view navigation contracts, collects the current consent, and hands everything to a
 * stateless private overload. That overload lays out a lazy list with intro text, a fixed
 * necessary switch, two consent switches and two footer buttons. User actions go back to the view
 * model only as events: a switch toggle sends an updated copy of the consent, and the buttons send
 * accept-all or save. Finishing runs the other way, through a collected navigation-action flow
 * that calls onFinish.
 */
package com.draviria.android.feature.privacy.impl.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent
import com.draviria.android.feature.privacy.impl.R
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.ui.compose.controls.AnnotatedClickableText

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Switch
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.utils.plus

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope

/**
 * Entry point that wires the view model and navigation into the stateless screen. Overload
 * resolution picks the private version because the arguments are a consent value and an event
 * callback.
 */
@Suppress("LongMethod")
@Composable
internal fun PrivacySettingsScreen(
    onNavigateUp: () -> Unit,
    onFinish: () -> Unit,
) {
    val viewModel = koinViewModel<PrivacySettingsViewModel>()
    // Collection pauses while the lifecycle is below started. Reading value here recomposes the
    // screen each time the view model emits a new consent.
    val consent = viewModel.consent.collectAsStateWithLifecycle().value
    val context = LocalContext.current
    val scope = currentKoinScope()
    // Keyed on the Koin scope, so the contract lookup runs once per scope and not on every
    // recomposition.
    val nav = remember(scope) { scope.get<IWebViewNavContracts>() }

    PrivacySettingsScreen(
        onNavigateUp,
        consent,
        viewModel::onEvent,
        onOpenInWebView = { context.startActivity(nav.createWebView(it)) },
    )

    // Composed next to the content, so the navigation collector stays active for exactly as long
    // as this screen is in composition.
    NavigationEffects(viewModel, onFinish)
}

/**
 * Holds no state of its own. Both the row click (which passes the negated value) and the switch
 * report the new value through onCheckedChange, and the display changes only when the caller
 * passes a new checked value.
 */
@Suppress("LongMethod")
@Composable
private fun SwitchPreference(
    title: String,
    summary: String?,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit),
    testTag: String,
    enabled: Boolean = true,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start,
    ) {
        Row(
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .clickable(enabled = enabled, onClick = { onCheckedChange.invoke(!checked) })
                .padding(16.dp)
                .fillMaxWidth(),
        ) {
            Text(
                title,
                modifier = Modifier.weight(
                    weight = 1f,
                ),
                style = OrbitTheme.typography.title4,
            )
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier
                    .testTag(testTag)
                    .padding(
                        start = 16.dp,
                    ),
                enabled = enabled,
            )
        }
        // A null summary adds no second line, so the row's own padding is the only spacing.
        if (summary != null) {
            Text(
                summary,
                modifier = Modifier.padding(
                    bottom = 16.dp,
                    start = 16.dp,
                    end = 16.dp,
                ),
            )
        }
    }
}

@Composable
private fun NavigationEffects(
    viewModel: PrivacySettingsViewModel,
    onFinish: () -> Unit,
) {
    // Keyed on the view model, so collection restarts only if the instance changes, and it is
    // cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.navigationAction.collect { navigationAction ->
            when (navigationAction) {
                // FinishAction is the only branch, so every emitted action ends the screen. Any
                // new action type needs its own branch here.
                PrivacySettingsViewModel.NavigationAction.FinishAction -> onFinish()
            }
        }
    }
}

@Composable
@Suppress("LongMethod")
private fun PrivacySettingsScreen(
    onNavigateUp: () -> Unit,
    consent: UserTrackingConsent,
    onEvent: (PrivacySettingsViewModel.Event) -> Unit,
    onOpenInWebView: (WebViewPage) -> Unit,
) {
    // The top bar has an empty title and exists only to provide up navigation.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                onNavigateUp = onNavigateUp,
            )
        },
        containerColor = OrbitTheme.colors.`surface`.`main`,
        content = { contentPadding ->
            LazyColumn(
                modifier = Modifier,
                contentPadding = contentPadding + PaddingValues(
                    vertical = 16.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Items appear in the list in the order these calls are made.
                aboutScreenHeader(
                    onOpenInWebView,
                )
                necessarySection()
                consentPreferences(
                    consent,
                    onConsentUpdate = {
                        onEvent(PrivacySettingsViewModel.Event.UpdateTempConsent(it))
                    },
                )
                footerButtons(
                    onAcceptAllClick = {
                        onEvent(PrivacySettingsViewModel.Event.AcceptAllClick)
                    },
                    onSaveSettingsClick = {
                        onEvent(PrivacySettingsViewModel.Event.SaveSettingsClick)
                    },
                )
            }
        },
    )
}

private fun LazyListScope.aboutScreenHeader(
    onOpenInWebView: (WebViewPage) -> Unit,
) {
    item {
        // Read inside item because only the item's composable content can access composition
        // locals. The extension function itself is not composable.
        val context = LocalContext.current
        val text = stringResource(id = R.string.mobile_core_tracking_text_on_this_page_introduction)

        AnnotatedClickableText(
            text = text,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            onAppLinkClick = { offset ->
                // Annotation 1 links to the privacy policy.
                if (offset == 1) {
                    onOpenInWebView(WebViewPage.PrivacyPolicy(context))
                }
            },
            style = OrbitTheme.typography.bodySmall,
        )
    }
}

private fun LazyListScope.necessarySection() {
    item {
        // Always checked and disabled, with a no-op callback, so neither the switch nor the row
        // can change it. It is not part of the consent model.
        SwitchPreference(
            title = stringResource(id = R.string.mobile_core_tracking_title_necessary),
            summary = stringResource(id = R.string.mobile_core_tracking_description_necessary),
            checked = true,
            onCheckedChange = {},
            enabled = false,
            testTag = "privacy_settings_screen_necessary_switch",
        )
    }
}

/**
 * Each switch sends a copy that changes only its own field. For example, with analytics true and
 * marketing false, turning marketing on sends analytics true and marketing true as
 * UpdateTempConsent. What happens to that value is up to the view model's event handling.
 */
private fun LazyListScope.consentPreferences(
    consent: UserTrackingConsent,
    onConsentUpdate: (UserTrackingConsent) -> Unit,
) {
    item {
        SwitchPreference(
            title = stringResource(id = R.string.mobile_core_tracking_title_performance_analytics),
            summary = stringResource(id = R.string.mobile_core_tracking_description_performance_analytics),
            checked = consent.performanceAndAnalytics,
            onCheckedChange = { checked ->
                onConsentUpdate(consent.copy(performanceAndAnalytics = checked))
            },
            testTag = "privacy_settings_screen_analytics_switch",
        )
    }
    item {
        SwitchPreference(
            title = stringResource(id = R.string.mobile_core_tracking_title_marketing_advertisement),
            summary = stringResource(id = R.string.mobile_core_tracking_description_marketing_advertisement),
            checked = consent.marketingAndAdvertisement,
            onCheckedChange = { checked ->
                onConsentUpdate(consent.copy(marketingAndAdvertisement = checked))
            },
            testTag = "privacy_settings_screen_marketing_switch",
        )
    }
}

/**
 * Accept all is the filled button and save settings is the subtle one, with 8dp between them. Each
 * button has a test tag. Padding is applied after fillMaxWidth, so each button is inset 16dp on
 * both sides.
 */
private fun LazyListScope.footerButtons(
    onAcceptAllClick: () -> Unit,
    onSaveSettingsClick: () -> Unit,
) {
    item {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start,
        ) {
            ButtonPrimary(
                onClick = onAcceptAllClick,
                modifier = Modifier
                    .testTag("privacy_settings_screen_accept_all_button")
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                    ),
                content = {
                    Text(stringResource(id = R.string.mobile_core_tracking_button_accept_all))
                },
            )

            Spacer(modifier = Modifier.height(8.dp))

            ButtonPrimarySubtle(
                onClick = onSaveSettingsClick,
                modifier = Modifier
                    .testTag("privacy_settings_screen_save_settings_button")
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                    ),
                content = {
                    Text(stringResource(id = R.string.mobile_core_tracking_button_save_settings))
                },
            )
        }
    }
}
