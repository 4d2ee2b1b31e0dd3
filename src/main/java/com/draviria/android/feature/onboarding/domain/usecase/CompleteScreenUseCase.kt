/*
 * Records a single screen as finished and reports sign-in and skip events for it. invoke launches
 * on appScope and returns at once. The coroutine first adds the screen's loggingName to the
 * finished screens, then sends a sign-in event for Login when a user is logged in. For Tracking,
 * Login, Notification and HomeAirport it asks IsScreenNeededUseCase whether the screen is still
 * needed and, if so, reports it as skipped with SKIP_ACTION. The other screens only get the
 * preference update.
 */
package com.draviria.android.feature.onboarding.domain.usecase

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.onboarding.domain.Screen
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.storage.OnboardingPreferences
import com.draviria.android.feature.tracking.event.model.OnboardingStepSkipped
import com.draviria.android.feature.tracking.event.model.common.Source
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Use case for completing onboarding screens.
 * Tracks finished screens and updates user preferences.
 *
 * Features:
 * - Tracks screen completion in preferences
 * - Logs sign-in completion if user is logged in
 * - Registers skipped screens if they would have been needed
 */
internal class CompleteScreenUseCase(
    private val appScope: CoroutineScope,
    private val loginEngine: ILoginEngine,
    private val onboardingPreferences: OnboardingPreferences,
    private val isScreenNeededUseCase: IsScreenNeededUseCase,
    private val eventTracker: OnboardingEventTracker
) {

    /**
     * The same source is passed to both the sign-in and the skip events sent for this call.
     */
    operator fun invoke(screen: Screen, source: Source) {
        appScope.launch {
            // This write comes before every check below, so the screen counts as finished even
            // when no event is sent.
            onboardingPreferences.onboardingFinishedScreens += screen.loggingName
            // One Login call can send two events. For example, a logged-in user completing a Login
            // screen that is still needed triggers onSignIn and then onStepSkipped.
            if (screen == Screen.Login && loginEngine.isLoggedIn()) {
                eventTracker.onSignIn(source)
            }
            // a completed screen that is still needed is reported as skipped
            when (screen) {
                Screen.Tracking -> {
                    // Each branch checks the same screen it matched, so the screen checked and the
                    // skippedScreen reported always agree.
                    if (isScreenNeededUseCase.invoke(Screen.Tracking)) {
                        eventTracker.onStepSkipped(
                            source = source,
                            skippedScreen = screen,
                            reason = OnboardingStepSkipped.SkipReason.SKIP_ACTION
                        )
                    }
                }

                Screen.Login -> {
                    if (isScreenNeededUseCase.invoke(Screen.Login)) {
                        eventTracker.onStepSkipped(
                            source = source,
                            skippedScreen = screen,
                            reason = OnboardingStepSkipped.SkipReason.SKIP_ACTION
                        )
                    }
                }

                Screen.Notification -> {
                    if (isScreenNeededUseCase.invoke(Screen.Notification)) {
                        eventTracker.onStepSkipped(
                            source = source,
                            skippedScreen = screen,
                            reason = OnboardingStepSkipped.SkipReason.SKIP_ACTION
                        )
                    }
                }

                Screen.HomeAirport -> {
                    if (isScreenNeededUseCase.invoke(Screen.HomeAirport)) {
                        eventTracker.onStepSkipped(
                            source = source,
                            skippedScreen = screen,
                            reason = OnboardingStepSkipped.SkipReason.SKIP_ACTION
                        )
                    }
                }

                // These four are listed explicitly with an empty branch, so completing them only
                // updates the preference and never sends an event here.
                Screen.Welcome,
                Screen.Currency,
                Screen.Search,
                Screen.PriceAlerts,
                -> {
                    // do nothing
                }
            }
        }
    }
}
