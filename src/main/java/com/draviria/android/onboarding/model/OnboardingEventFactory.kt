/*
 * Builds ILogEvent objects for each onboarding milestone without sending them;
 * OnboardingEventTracker calls these methods and passes each result to its event helper. Most
 * methods wrap the given Source in an onboarding-specific event, while the Firebase and Facebook
 * variants take no source. Screens are reported by their loggingName, and interest selections by a
 * list of their loggingKey values.
 */
package com.draviria.android.onboarding.model

import com.evtevia.skypicker.logging.event.base.ILogEvent
import com.evtevia.skypicker.logging.event.model.FacebookTutorialCompleted
import com.evtevia.skypicker.logging.event.model.FirebaseTutorialBegin
import com.evtevia.skypicker.logging.event.model.FirebaseTutorialComplete
import com.evtevia.skypicker.logging.event.model.OnboardingFinished
import com.evtevia.skypicker.logging.event.model.OnboardingScreenChanged
import com.evtevia.skypicker.logging.event.model.OnboardingSelectInterests
import com.evtevia.skypicker.logging.event.model.OnboardingSelectRegions
import com.evtevia.skypicker.logging.event.model.OnboardingSignIn
import com.evtevia.skypicker.logging.event.model.OnboardingStarted
import com.evtevia.skypicker.logging.event.model.OnboardingStepSkipped
import com.evtevia.skypicker.logging.event.model.enums.Source

/**
 * Creates events for onboarding.
 */
internal class OnboardingEventFactory {

    fun createOnStarted(source: Source): ILogEvent {
        return OnboardingStarted(source)
    }

    /**
     * Takes no source, so the tracker sends it in addition to createOnStarted's event, not in
     * place of it.
     */
    fun createFirebaseOnStarted(): ILogEvent {
        return FirebaseTutorialBegin()
    }

    /**
     * Only the screen's loggingName string goes into the event, not the Screen value itself.
     */
    fun createOnScreenChanged(source: Source, newScreen: OnboardingFacade.Screen): ILogEvent {
        return OnboardingScreenChanged(source, newScreen.loggingName)
    }

    fun createOnStepSkipped(source: Source, skippedScreen: OnboardingFacade.Screen): ILogEvent {
        return OnboardingStepSkipped(source, skippedScreen.loggingName)
    }

    fun createOnFinished(source: Source): ILogEvent {
        return OnboardingFinished(source)
    }

    fun createFirebaseOnFinished(): ILogEvent {
        return FirebaseTutorialComplete()
    }

    fun createFacebookOnFinished(): ILogEvent {
        return FacebookTutorialCompleted()
    }

    fun createOnSignIn(source: Source): ILogEvent {
        return OnboardingSignIn(source)
    }

    fun createOnSelectInterests(source: Source, interests: List<OnboardingFacade.Interest>): ILogEvent {
        // Keeps the input order and any repeats, so a list holding the same interest twice yields
        // two identical keys.
        val loggingNames = interests.map { it.loggingKey }
        return OnboardingSelectInterests(source, loggingNames)
    }

    /**
     * Maps values the same way as createOnSelectInterests but wraps the keys in an
     * OnboardingSelectRegions event.
     */
    fun createOnSelectRegionInterests(source: Source, interests: List<OnboardingFacade.RegionInterest>): ILogEvent {
        val loggingNames = interests.map { it.loggingKey }
        return OnboardingSelectRegions(source, loggingNames)
    }
}
