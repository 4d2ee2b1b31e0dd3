/*
 * Turns onboarding flow and UI moments into analytics events. Each public method asks
 * OnboardingEventFactory to build one or more events and hands each one to EventSender, in the
 * order the calls appear. The lifecycle methods (start, screen change, skip, sign-in, finish) send
 * several events per call: a Screen- or event-specific one, a Source-based one, and for start,
 * sign-in and finish a third Firebase-named one. The display, click and preference methods send
 * exactly one event each. The class keeps no state of its own, so its methods can be called in any
 * order.
 */
package com.draviria.android.feature.onboarding.domain.tracking

import com.draviria.android.feature.onboarding.domain.Screen
import com.draviria.android.feature.tracking.event.model.OnboardingStepSkipped
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.sender.EventSender

internal class OnboardingEventTracker(
    private val eventSender: EventSender,
    private val eventFactory: OnboardingEventFactory
) {

    fun onStarted(
        screen: Screen,
        source: Source
    ) {
        // Three events go out in this order: the screen-based started event, the source-based one,
        // then the tutorial-begin one.
        eventSender.sendEvent(eventFactory.createStartedEvent(screen))
        eventSender.sendEvent(eventFactory.createOnStarted(source))
        eventSender.sendEvent(eventFactory.createFirebaseTutorialBegin())
    }

    fun onScreenChanged(
        source: Source,
        newScreen: Screen
    ) {
        // The factory may return null here, and then nothing is sent for it. A screen change
        // therefore yields one or two events, and the source-based one at the next step is always
        // sent.
        eventFactory.createScreenChangedEvent(newScreen)?.let { event ->
            eventSender.sendEvent(event)
        }
        eventSender.sendEvent(eventFactory.createOnScreenChanged(source, newScreen))
    }

    fun onStepSkipped(
        source: Source,
        skippedScreen: Screen,
        reason: OnboardingStepSkipped.SkipReason
    ) {
        // As with screen changes, a null from the factory drops only this event. The source-based
        // skip event below still goes out with the same screen and reason.
        eventFactory.createStepSkippedEvent(skippedScreen, reason)?.let { event ->
            eventSender.sendEvent(event)
        }
        eventSender.sendEvent(eventFactory.createOnStepSkipped(source, skippedScreen, reason))
    }

    fun onSignIn(source: Source) {
        // Sign-in sends three events, ending with the Firebase login one; CompleteScreenUseCase
        // calls this only for a logged-in Login screen.
        eventSender.sendEvent(eventFactory.createSignInEvent())
        eventSender.sendEvent(eventFactory.createOnSignIn(source))
        eventSender.sendEvent(eventFactory.createFirebaseLoginInOnboarding())
    }

    fun onNotificationsContinueButtonClicked(source: Source) {
        // Continuing past the notifications step is reported as enabling push notifications, with
        // two events.
        eventSender.sendEvent(eventFactory.createEnablePushNotificationsEvent())
        eventSender.sendEvent(eventFactory.createOnboardingEnablePushNotifications(source))
    }

    fun onFinished(screen: Screen, source: Source) {
        // Mirrors onStarted: finished, source-based, then tutorial-complete.
        eventSender.sendEvent(eventFactory.createFinishedEvent(screen))
        eventSender.sendEvent(eventFactory.createOnFinished(source))
        eventSender.sendEvent(eventFactory.createFirebaseTutorialComplete())
    }

    fun onCloseButtonClick(screen: Screen) {
        eventSender.sendEvent(eventFactory.createCloseButtonClicked(screen))
    }

    fun onWelcomeScreenDisplayed() {
        eventSender.sendEvent(eventFactory.createWelcomeScreenDisplayed())
    }

    fun onTrackingScreenDisplayed() {
        eventSender.sendEvent(eventFactory.createTrackingScreenDisplayed())
    }

    fun onTrackingPreferenceChanged(performanceAnalyticsEnabled: Boolean, marketingAdvertisementEnabled: Boolean) {
        eventSender.sendEvent(eventFactory.createTrackingPreferenceChanged(performanceAnalyticsEnabled, marketingAdvertisementEnabled))
    }

    fun onWelcomeScreenContinueButtonClick() {
        eventSender.sendEvent(eventFactory.createWelcomeScreenContinueButtonClicked())
    }

    fun onWelcomeScreenCancelButtonClick() {
        eventSender.sendEvent(eventFactory.createWelcomeScreenCancelButtonClicked())
    }

    fun onSearchScreenDisplayed() {
        eventSender.sendEvent(eventFactory.createSearchScreenDisplayed())
    }

    fun onPriceAlertsDisplayed() {
        eventSender.sendEvent(eventFactory.createPriceAlertsScreenDisplayed())
    }

    /**
     * The currency strings are passed to the factory unchanged; this class does not check them.
     */
    fun onCurrencyScreenDisplayed(originalCurrency: String) {
        eventSender.sendEvent(eventFactory.createCurrencyScreenDisplayed(originalCurrency))
    }

    fun onCurrencyChanged(originalCurrency: String, selectedCurrency: String) {
        eventSender.sendEvent(eventFactory.createCurrencyChanged(originalCurrency, selectedCurrency))
    }

    fun onHomeAirportScreenDisplayed() {
        // The home-airport methods map to the factory's departure builders.
        eventSender.sendEvent(eventFactory.createDepartureScreenDisplayed())
    }

    fun onHomeAirportChanged(selectedDeparture: String) {
        eventSender.sendEvent(eventFactory.createDepartureChanged(selectedDeparture))
    }

    fun onFinishButtonClick(screen: Screen) {
        eventSender.sendEvent(eventFactory.createFinishButtonClick(screen))
    }
}
