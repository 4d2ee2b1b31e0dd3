/*
 * Maps each onboarding step to its screen composable, handing over the shared StepsViewModel and,
 * where a step uses them, the nav controller and the host's continue and skip click flows. It also
 * holds the host's button labels and close icon. The wrappers keep no state; each step screen
 * reads and drives StepsViewModel itself. The one extra route is the privacy settings page, whose
 * finish callback sends control back into StepsViewModel so that the steps are worked out again.
 */
package com.draviria.android.feature.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.draviria.android.feature.onboarding.ui.currency.StepCurrencyScreen
import com.draviria.android.feature.onboarding.ui.homeairport.StepHomeAirportScreen
import com.draviria.android.feature.onboarding.ui.login.StepLoginScreen
import com.draviria.android.feature.onboarding.ui.notification.StepNotificationScreen
import com.draviria.android.feature.onboarding.ui.pricealerts.StepPriceAlertsScreen
import com.draviria.android.feature.onboarding.ui.search.StepSearchScreen
import com.draviria.android.feature.onboarding.ui.trackingconsent.StepTrackingScreen
import com.draviria.android.feature.onboarding.ui.welcome.StepWelcomeScreen
import com.draviria.android.feature.onboarding.R
import com.draviria.android.feature.privacy.api.navigation.IPrivacyNavContracts
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.coroutines.flow.Flow

// The destinations of the onboarding's NavHost, one step screen each.

@Composable
internal fun TrackingContent(model: StepsViewModel, navController: NavHostController) {
    StepTrackingScreen(stepsViewModel = model, navController = navController)
}

/**
 * The privacy settings opened from the tracking step; once they are kept, the steps are resolved
 * again (the tracking step is then done).
 */
@Composable
internal fun PrivacySettingsContent(
    privacyNavContracts: IPrivacyNavContracts,
    controller: NavHostController,
    model: StepsViewModel,
) {
    // Navigating up only pops this page. Keeping the settings calls refreshSteps, which resolves
    // the steps anew and emits the first still visible one with the flag true, or ends the
    // onboarding when none is left.
    privacyNavContracts.PrivacySettingsScreen(
        onNavigateUp = { controller.popBackStack() },
        onFinish = { model.refreshSteps() },
    )
}

@Composable
internal fun LoginContent(model: StepsViewModel, controller: NavHostController) {
    // Login also gets the controller but no click flows; like tracking, it stays outside the
    // numbered steps in StepsViewModel.publishSteps.
    StepLoginScreen(stepsViewModel = model, navController = controller)
}

@Composable
internal fun WelcomeContent(model: StepsViewModel, skipClickEvent: Flow<Unit>) {
    StepWelcomeScreen(stepsViewModel = model, skipClickEvent = skipClickEvent)
}

@Composable
internal fun SearchContent(model: StepsViewModel, continueClickEvents: Flow<Unit>, skipClickEvent: Flow<Unit>) {
    StepSearchScreen(stepsViewModel = model, continueClickEvent = continueClickEvents, skipClickEvent = skipClickEvent)
}

@Composable
internal fun PriceAlertsContent(model: StepsViewModel, continueClickEvents: Flow<Unit>, skipClickEvent: Flow<Unit>) {
    StepPriceAlertsScreen(stepsViewModel = model, continueClickEvent = continueClickEvents, skipClickEvent = skipClickEvent)
}

@Composable
internal fun NotificationContent(model: StepsViewModel) {
    // Notification takes no click flows from the host.
    StepNotificationScreen(stepsViewModel = model)
}

@Composable
internal fun CurrencyContent(
    model: StepsViewModel,
    controller: NavHostController,
    continueClickEvents: Flow<Unit>,
    skipClickEvent: Flow<Unit>,
) {
    StepCurrencyScreen(
        stepsViewModel = model,
        navController = controller,
        continueClickEvent = continueClickEvents,
        skipClickEvent = skipClickEvent,
    )
}

@Composable
internal fun HomeAirportContent(model: StepsViewModel, continueClickEvents: Flow<Unit>, skipClickEvent: Flow<Unit>) {
    // The home airport screen also listens for place picker results on its own; only the click
    // flows come from here.
    StepHomeAirportScreen(stepsViewModel = model, continueClickEvent = continueClickEvents, skipClickEvent = skipClickEvent)
}

// The labels of the host's buttons (ComposableSingletons.OnboardingNavHostKt holds the same
// lambdas under the class name the Compose compiler gives OnboardingNavHost.kt's own, so it stays out).

@Composable
internal fun ContinueLabel() {
    Text(stringResource(R.string.mobile_core_onboarding_button_next))
}

@Composable
internal fun FinishLabel() {
    Text(stringResource(R.string.mobile_core_onboarding_button_find_trip))
}

@Composable
internal fun SkipIcon() {
    // contentDescription is null, so accessibility services get no label from the icon itself.
    Icon(
        TopAppBarIcons.Close,
        contentDescription = null,
        tint = OrbitTheme.colors.primary.normal
    )
}
