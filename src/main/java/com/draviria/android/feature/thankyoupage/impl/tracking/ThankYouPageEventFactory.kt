/*
 * Maps thank-you page occurrences onto tracking event models. ThankYouPageEventTracker calls it
 * and passes each result straight to the event sender.
 */
package com.draviria.android.feature.thankyoupage.impl.tracking

import com.draviria.android.feature.tracking.event.model.AppRateMeShown
import com.draviria.android.feature.tracking.event.model.QuestionnaireAnswerSelected
import com.draviria.android.feature.tracking.event.model.QuestionnaireDisplayed
import com.draviria.android.feature.tracking.event.model.ThankYouPageDisplayed
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.RateScreen

/**
 * Builds the thank-you page's events; all of them are attributed to the thank-you page.
 */
internal class ThankYouPageEventFactory {

    fun createPageDisplayed() = ThankYouPageDisplayed()

    /**
     * The question text goes in unchanged; onDisplayed calls this only for a questionnaire that is
     * present and not empty.
     */
    fun createQuestionnaireDisplayed(question: String) = QuestionnaireDisplayed(Source.THANK_YOU_PAGE, question)

    fun createQuestionnaireAnswerSelected(question: String, answer: String) =
        QuestionnaireAnswerSelected(Source.THANK_YOU_PAGE, question, answer)

    /**
     * Names the app store as the rating screen, with the thank-you page as the source.
     */
    fun createRateMeShown() = AppRateMeShown(RateScreen.APP_STORE, Source.THANK_YOU_PAGE)
}
