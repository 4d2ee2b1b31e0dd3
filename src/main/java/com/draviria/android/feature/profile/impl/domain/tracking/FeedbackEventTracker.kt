package com.draviria.android.feature.profile.impl.domain.tracking

import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.mobile.events.account.NavigationSource

/**
 * Reports the feedback form (opened from [NavigationSource]s) and the feedback prompt, which is
 * only offered after a credit refund.
 */
class FeedbackEventTracker(
    private val factory: FeedbackEventFactory,
    private val eventSender: EventSender,
) {

    /**
     * Where the form on screen was opened from; the e-mail saved with its feedback is reported
     * under it.
     */
    private var navigationSource: NavigationSource = NavigationSource.Profile

    fun trackFeedbackDisplayed(navigationSource: NavigationSource) {
        this.navigationSource = navigationSource
        eventSender.sendEvent(factory.createScreenDisplayed(navigationSource))
    }

    fun trackSubmitButtonClicked(navigationSource: NavigationSource) {
        eventSender.sendEvent(factory.createSubmitButtonClicked(navigationSource))
    }

    fun trackFeedbackSubmitted(feedback: String, navigationSource: NavigationSource) {
        eventSender.sendEvent(factory.createCommentSaved(feedback, navigationSource))
    }

    fun trackEmailSaved(email: String, loggedIn: Boolean) {
        eventSender.sendEvent(factory.createEmailSaved(email, loggedIn, navigationSource))
    }

    fun trackFeedbackPromptDisplayed() {
        eventSender.sendEvent(factory.createPromptDisplayed(NavigationSource.Credit))
    }

    fun trackFeedbackPromptPositiveClicked() {
        eventSender.sendEvent(factory.createPromptPositiveClicked(NavigationSource.Credit))
    }

    fun trackFeedbackPromptNegativeClicked() {
        eventSender.sendEvent(factory.createPromptNegativeClicked(NavigationSource.Credit))
    }
}
