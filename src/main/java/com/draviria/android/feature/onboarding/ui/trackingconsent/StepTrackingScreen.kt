/*
 * Lays out the tracking consent step and wires it to its view model and to the onboarding
 * navigation. The stateful overload gets its view model from Koin, reports the display once and
 * then collects the view model's navigation actions, turning a refresh action into a refresh of
 * the steps. Its footer calls acceptAll on accept and navigates to the onboarding's privacy
 * settings destination on customize, and back goes to the steps view model's close handler. The
 * stateless overload only arranges a scrolling header with two texts above a footer that stays
 * put. The footer holds the two buttons, each with a fixed test tag.
 */
package com.draviria.android.feature.onboarding.ui.trackingconsent

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.draviria.android.feature.onboarding.R
import com.draviria.android.feature.onboarding.ui.Destinations
import com.draviria.android.feature.onboarding.ui.StepsViewModel
import com.draviria.navigationcompose.typed.createRoutePattern
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.ButtonSecondary
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The tracking consent step: accepting all stores the consent and goes on; customizing opens the
 * privacy settings inside the onboarding.
 */
@Composable
internal fun StepTrackingScreen(
    stepsViewModel: StepsViewModel,
    navController: NavController,
) {
    // The Arguments carry stepsViewModel.source into the view model's constructor parameters.
    val viewModel = koinViewModel<StepTrackingViewModel> {
        parametersOf(StepTrackingViewModel.Arguments(stepsViewModel.source))
    }
    // Keyed on the view model, so the effect starts once per view model instance. Its coroutine is
    // cancelled when the screen leaves composition, which also ends the collection.
    LaunchedEffect(viewModel) {
        // Runs before collect in the same coroutine, because collect suspends for as long as the
        // effect lives and nothing after it would run.
        viewModel.onDisplayed()
        viewModel.navigationAction.collect { action ->
            when (action) {
                // RefreshAction is the only action handled; it asks the steps view model to
                // refresh its steps.
                StepTrackingViewModel.NavigationAction.RefreshAction -> stepsViewModel.refreshSteps()
            }
        }
    }
    // Customize stores nothing from here; it only navigates to the PrivacySettings route built
    // from that destination's serializer.
    StepTrackingScreen(
        header = ComposableSingletonsStepTrackingScreenKt.lambda_1,
        footer = {
            StepTrackingFooter(
                onAcceptClick = viewModel::acceptAll,
                onCustomizeClick = {
                    navController.navigate(createRoutePattern(Destinations.PrivacySettings.serializer()))
                },
            )
        },
        onBack = { stepsViewModel.onCloseButtonClick(null) },
    )
}

/**
 * Takes no view model: apart from the two texts, everything it shows comes from header and footer,
 * and back goes to onBack.
 */
@Composable
internal fun StepTrackingScreen(
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    onBack: () -> Unit,
) {
    // While this is composed, a system back press calls onBack rather than the default back
    // handling.
    BackHandler(onBack = onBack)
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the scrolling part all the height left after the footer, so only the
        // header and the texts scroll and the footer stays at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            header()
            // Only the texts get the 16dp side padding; the header gets no padding from here.
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                Text(
                    text = stringResource(R.string.mobile_core_onboarding_title_your_data_your_choice),
                    style = OrbitTheme.typography.title2,
                )
                Text(
                    text = stringResource(R.string.mobile_core_onboarding_text_allow_us_to_track_kiwi_com_ads),
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
        }
        // Placed outside the scrolling column, so the buttons stay visible however long the text
        // is.
        footer()
    }
}

/**
 * Accept comes first in the primary style, with customize 8dp below it; both fill the width inside
 * a 16dp padding.
 */
@Composable
internal fun StepTrackingFooter(
    onAcceptClick: () -> Unit,
    onCustomizeClick: () -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // UI tests can find the buttons by their test tags, which are fixed strings; renaming a
        // tag breaks such lookups.
        ButtonPrimary(
            onClick = onAcceptClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("step_tracking_accept_button"),
            content = ComposableSingletonsStepTrackingScreenKt.lambda_2,
        )
        ButtonSecondary(
            onClick = onCustomizeClick,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .testTag("step_tracking_customize_button"),
            content = ComposableSingletonsStepTrackingScreenKt.lambda_3,
        )
    }
}
