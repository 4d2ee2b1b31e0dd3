/*
 * Turns onboarding actions into analytics event objects and holds no state, so each call builds a
 * new event from its arguments. Builders that take a Screen pass it through one of two private
 * mappers. toTrackedOnboardingScreen covers every step. toTrackingScreen covers only Login, so the
 * screen-changed and step-skipped builders of the first family can return null. The Source-based
 * builders log the step by its loggingName string instead, and they never return null. Sending the
 * events is left to the caller.
 */
package com.draviria.android.feature.onboarding.domain.tracking

import com.draviria.android.feature.onboarding.domain.Screen
import com.draviria.android.feature.tracking.event.base.ILogEvent
import com.draviria.android.feature.tracking.event.model.FirebaseLoginInOnboarding
import com.draviria.android.feature.tracking.event.model.FirebaseTutorialBegin
import com.draviria.android.feature.tracking.event.model.FirebaseTutorialComplete
import com.draviria.android.feature.tracking.event.model.OnboardingEnablePushNotifications
import com.draviria.android.feature.tracking.event.model.OnboardingFinished
import com.draviria.android.feature.tracking.event.model.OnboardingScreenChanged
import com.draviria.android.feature.tracking.event.model.OnboardingSignIn
import com.draviria.android.feature.tracking.event.model.OnboardingStarted
import com.draviria.android.feature.tracking.event.model.OnboardingStepSkipped
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.mobile.events.account.NavigationSource
import com.draviria.mobile.events.account.onboarding.CloseButtonClickedEvent
import com.draviria.mobile.events.account.onboarding.CurrencyChangedEvent
import com.draviria.mobile.events.account.onboarding.CurrencyScreenDisplayedEvent
import com.draviria.mobile.events.account.onboarding.DepartureChangedEvent
import com.draviria.mobile.events.account.onboarding.DepartureScreenDisplayedEvent
import com.draviria.mobile.events.account.onboarding.EnablePushNotificationsEvent
import com.draviria.mobile.events.account.onboarding.FinishButtonClickedEvent
import com.draviria.mobile.events.account.onboarding.FinishedEvent
import com.draviria.mobile.events.account.onboarding.PriceAlertsScreenDisplayedEvent
import com.draviria.mobile.events.account.onboarding.ScreenChangedEvent
import com.draviria.mobile.events.account.onboarding.SearchScreenDisplayedEvent
import com.draviria.mobile.events.account.onboarding.SignInEvent
import com.draviria.mobile.events.account.onboarding.StartedEvent
import com.draviria.mobile.events.account.onboarding.StepSkippedEvent
import com.draviria.mobile.events.account.onboarding.TrackingScreenDisplayedEvent
import com.draviria.mobile.events.account.onboarding.WelcomeScreenCancelButtonClickedEvent
import com.draviria.mobile.events.account.onboarding.WelcomeScreenContinueButtonClickedEvent
import com.draviria.mobile.events.account.onboarding.WelcomeScreenDisplayedEvent
import com.draviria.mobile.events.account.tracking.UserPreferencesChangedEvent
import com.draviria.mobile.events.account.Screen as TrackedScreen
import com.draviria.mobile.events.account.onboarding.Screen as TrackingOnboardingScreen

/**
 * Builds two event families: com.draviria.mobile.events types keyed by TrackedScreen or
 * TrackingOnboardingScreen, and ILogEvent types keyed by Source and Screen.loggingName.
 */
@Suppress("TooManyFunctions")
internal class OnboardingEventFactory {

    /**
     * Every Screen has a tracked counterpart, so this event always carries a screen. Its origin is
     * fixed to NavigationSource.Onboarding whatever the caller's context.
     */
    fun createStartedEvent(screen: Screen): StartedEvent {
        return StartedEvent(
            toTrackedOnboardingScreen(screen),
            NavigationSource.Onboarding
        )
    }

    fun createFirebaseTutorialBegin(): ILogEvent {
        return FirebaseTutorialBegin()
    }

    /**
     * The result is null for every step except Login. For example, Screen.Search maps to null, let
     * is skipped, and nothing is built. Callers must handle the null.
     */
    fun createScreenChangedEvent(screen: Screen): ScreenChangedEvent? {
        return toTrackingScreen(screen)?.let(::ScreenChangedEvent)
    }

    fun createStepSkippedEvent(
        screen: Screen,
        skipReason: OnboardingStepSkipped.SkipReason
    ): StepSkippedEvent? {
        // This when is used as a value, so it must cover every SkipReason. A new constant fails
        // compilation here until it is mapped. ONBOARDING_SKIPPED becomes WholeFlowSkipped.
        val reason = when (skipReason) {
            OnboardingStepSkipped.SkipReason.SKIP_ACTION -> StepSkippedEvent.Reason.SkipAction
            OnboardingStepSkipped.SkipReason.ALREADY_FILLED -> StepSkippedEvent.Reason.AlreadyFilled
            OnboardingStepSkipped.SkipReason.ONBOARDING_SKIPPED -> StepSkippedEvent.Reason.WholeFlowSkipped
        }

        // The reason is computed even when the screen has no counterpart. In that case the method
        // returns null, which happens for every step but Login.
        return toTrackingScreen(screen)?.let { trackingScreen ->
            StepSkippedEvent(reason, trackingScreen)
        }
    }

    fun createSignInEvent(): SignInEvent {
        return SignInEvent()
    }

    fun createFirebaseLoginInOnboarding(): ILogEvent {
        return FirebaseLoginInOnboarding()
    }

    fun createEnablePushNotificationsEvent(): EnablePushNotificationsEvent {
        return EnablePushNotificationsEvent()
    }

    /**
     * The given step is converted with toTrackedOnboardingScreen, so no Screen is dropped, unlike
     * the screen-changed event.
     */
    fun createFinishedEvent(screen: Screen): FinishedEvent {
        return FinishedEvent(toTrackedOnboardingScreen(screen))
    }

    fun createFirebaseTutorialComplete(): ILogEvent {
        return FirebaseTutorialComplete()
    }

    // Only the login step has a counterpart among the onboarding tracking screens.
    private fun toTrackingScreen(onboardingScreen: Screen): TrackingOnboardingScreen? {
        // Each other constant is listed instead of using else. A newly added Screen then breaks
        // compilation here until its mapping is chosen.
        return when (onboardingScreen) {
            Screen.Login -> TrackingOnboardingScreen.Login
            Screen.Tracking,
            Screen.Welcome,
            Screen.Search,
            Screen.PriceAlerts,
            Screen.Notification,
            Screen.Currency,
            Screen.HomeAirport -> null
        }
    }

    /**
     * This mapping is total and has no else. Login maps to the shared Login screen. The other
     * steps map to onboarding-prefixed screens, and HomeAirport becomes OnboardingDeparture.
     */
    private fun toTrackedOnboardingScreen(screen: Screen): TrackedScreen {
        return when (screen) {
            Screen.Login -> TrackedScreen.Login
            Screen.Tracking -> TrackedScreen.OnboardingTracking
            Screen.Welcome -> TrackedScreen.OnboardingWelcome
            Screen.Search -> TrackedScreen.OnboardingSearch
            Screen.PriceAlerts -> TrackedScreen.OnboardingPriceAlerts
            Screen.Notification -> TrackedScreen.OnboardingNotifications
            Screen.Currency -> TrackedScreen.OnboardingCurrency
            Screen.HomeAirport -> TrackedScreen.OnboardingDeparture
        }
    }

    /**
     * Source-based events identify where the flow was opened rather than which step was shown.
     */
    fun createOnStarted(source: Source): ILogEvent {
        return OnboardingStarted(source)
    }

    /**
     * The step is logged by its string name. For example, Screen.PriceAlerts is logged as
     * "price_alerts".
     */
    fun createOnScreenChanged(source: Source, newScreen: Screen): ILogEvent {
        return OnboardingScreenChanged(source, newScreen.loggingName)
    }

    fun createOnStepSkipped(
        source: Source,
        skippedScreen: Screen,
        reason: OnboardingStepSkipped.SkipReason
    ): ILogEvent {
        // The SkipReason is passed through unchanged. createStepSkippedEvent translates it
        // instead, and that builder can return null where this one cannot.
        return OnboardingStepSkipped(source, skippedScreen.loggingName, reason)
    }

    fun createOnSignIn(source: Source): ILogEvent {
        return OnboardingSignIn(source)
    }

    fun createOnboardingEnablePushNotifications(source: Source): ILogEvent {
        return OnboardingEnablePushNotifications(source)
    }

    fun createOnFinished(source: Source): ILogEvent {
        return OnboardingFinished(source)
    }

    /**
     * Records the step on which the close button was pressed, mapped through
     * toTrackedOnboardingScreen.
     */
    fun createCloseButtonClicked(screen: Screen): CloseButtonClickedEvent {
        return CloseButtonClickedEvent(toTrackedOnboardingScreen(screen))
    }

    fun createWelcomeScreenDisplayed(): WelcomeScreenDisplayedEvent {
        return WelcomeScreenDisplayedEvent()
    }

    fun createTrackingScreenDisplayed(): TrackingScreenDisplayedEvent {
        return TrackingScreenDisplayedEvent()
    }

    /**
     * Both flags are Booleans in positional order, performance first and then marketing. Swapping
     * them at a call site still compiles.
     */
    fun createTrackingPreferenceChanged(
        performanceAnalyticsEnabled: Boolean,
        marketingAdvertisementEnabled: Boolean
    ): UserPreferencesChangedEvent {
        // The screen is fixed to OnboardingTracking, whatever step the caller is on.
        return UserPreferencesChangedEvent(
            TrackedScreen.OnboardingTracking,
            performanceAnalyticsEnabled,
            marketingAdvertisementEnabled
        )
    }

    fun createWelcomeScreenContinueButtonClicked(): WelcomeScreenContinueButtonClickedEvent {
        return WelcomeScreenContinueButtonClickedEvent()
    }

    fun createWelcomeScreenCancelButtonClicked(): WelcomeScreenCancelButtonClickedEvent {
        return WelcomeScreenCancelButtonClickedEvent()
    }

    fun createSearchScreenDisplayed(): SearchScreenDisplayedEvent {
        return SearchScreenDisplayedEvent()
    }

    fun createPriceAlertsScreenDisplayed(): PriceAlertsScreenDisplayedEvent {
        return PriceAlertsScreenDisplayedEvent()
    }

    /**
     * The currency string is forwarded as given, with no format check.
     */
    fun createCurrencyScreenDisplayed(originalCurrency: String): CurrencyScreenDisplayedEvent {
        return CurrencyScreenDisplayedEvent(originalCurrency)
    }

    /**
     * Both arguments are Strings, so their order matters: the original currency comes first, then
     * the selected one.
     */
    fun createCurrencyChanged(
        originalCurrency: String,
        selectedCurrency: String
    ): CurrencyChangedEvent {
        return CurrencyChangedEvent(originalCurrency, selectedCurrency)
    }

    fun createDepartureScreenDisplayed(): DepartureScreenDisplayedEvent {
        return DepartureScreenDisplayedEvent()
    }

    /**
     * The selected departure string is forwarded unchanged.
     */
    fun createDepartureChanged(selectedDeparture: String): DepartureChangedEvent {
        return DepartureChangedEvent(selectedDeparture)
    }

    /**
     * Takes the step where finish was pressed. Like FinishedEvent, it maps that step through
     * toTrackedOnboardingScreen.
     */
    fun createFinishButtonClick(screen: Screen): FinishButtonClickedEvent {
        return FinishButtonClickedEvent(toTrackedOnboardingScreen(screen))
    }
}
