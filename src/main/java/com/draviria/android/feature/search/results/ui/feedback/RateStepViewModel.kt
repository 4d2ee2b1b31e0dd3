/*
 * Reports the rating step to the results event tracker. displayed() marks the form as shown, and
 * submit() records the chosen rate's value with the entered text. Both calls are also logged
 * through Timber.
 */
package com.draviria.android.feature.search.results.ui.feedback

import com.draviria.android.feature.search.results.ui.tracking.TravelResultsEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel
import timber.log.Timber

class RateStepViewModel(private val eventTracker: TravelResultsEventTracker) : ComposeViewModel() {

    fun displayed() {
        Timber.d("onFeedbackFromDisplayed()")
        eventTracker.onFeedbackFormDisplayed()
    }

    /**
     * Submitting only tracks the rating, and the text is passed on unchanged, including when it is
     * empty.
     */
    fun submit(rate: Rate, feedback: String) {
        trackFeedback(rate, feedback)
    }

    private fun trackFeedback(rate: Rate, feedbackText: String) {
        Timber.d("onFeedbackRateSaved(${rate.value}, $feedbackText)")
        eventTracker.onFeedbackRateSaved(rate.value, feedbackText)
    }
}
