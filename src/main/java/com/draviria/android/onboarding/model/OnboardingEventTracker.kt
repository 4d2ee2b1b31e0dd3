/*
 * Sends onboarding analytics by asking OnboardingEventFactory for each event and passing it to
 * BaseEventHelper.sendEvent, one call per event. Each method holds no state and maps one
 * onboarding action to one or more events: starting sends two and finishing sends three.
 * updateUserInfo only forwards to the helper.
 */
package com.draviria.android.onboarding.model

import com.draviria.android.core.helper.BaseEventHelper
import com.evtevia.skypicker.logging.event.model.enums.Source

/**
 * Tracks events to our logging system.
 */
internal class OnboardingEventTracker(private val eventHelper: BaseEventHelper, private val eventFactory: OnboardingEventFactory) {

    /**
     * The source-tagged start event is sent before the Firebase one, and both go out on every
     * call.
     */
    fun onStarted(source: Source) {
        eventHelper.sendEvent(eventFactory.createOnStarted(source))
        eventHelper.sendEvent(eventFactory.createFirebaseOnStarted())
    }

    fun onScreenChanged(source: Source, newScreen: OnboardingFacade.Screen) {
        eventHelper.sendEvent(eventFactory.createOnScreenChanged(source, newScreen))
    }

    fun onStepSkipped(source: Source, skippedScreen: OnboardingFacade.Screen) {
        eventHelper.sendEvent(eventFactory.createOnStepSkipped(source, skippedScreen))
    }

    /**
     * Sends the three events one after another; if sendEvent throws, the events after it are not
     * sent.
     */
    fun onFinished(source: Source) {
        eventHelper.sendEvent(eventFactory.createOnFinished(source))
        eventHelper.sendEvent(eventFactory.createFirebaseOnFinished())
        eventHelper.sendEvent(eventFactory.createFacebookOnFinished())
    }

    fun onSignIn(source: Source) {
        eventHelper.sendEvent(eventFactory.createOnSignIn(source))
    }

    fun onSelectInterests(source: Source, interests: List<OnboardingFacade.Interest>) {
        eventHelper.sendEvent(eventFactory.createOnSelectInterests(source, interests))
    }

    fun onSelectRegionInterests(source: Source, interests: List<OnboardingFacade.RegionInterest>) {
        eventHelper.sendEvent(eventFactory.createOnSelectRegionInterests(source, interests))
    }

    fun updateUserInfo() {
        eventHelper.updateUserInfo()
    }
}
