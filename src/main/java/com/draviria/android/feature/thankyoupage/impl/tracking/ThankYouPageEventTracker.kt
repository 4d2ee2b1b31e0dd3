/*
 * Sends the thank-you page's tracking events. Each callback asks ThankYouPageEventFactory for an
 * event and hands it directly to EventSender, with no state kept between calls. A missing
 * questionnaire suppresses the questionnaire events but never the page display event.
 */
package com.draviria.android.feature.thankyoupage.impl.tracking

import com.draviria.android.feature.thankyoupage.api.IThankYouPageEventTracker
import com.draviria.android.feature.thankyoupage.api.questionnare.IBookingQuestionnaire
import com.draviria.android.feature.tracking.sender.EventSender

internal class ThankYouPageEventTracker(
    private val eventSender: EventSender,
    private val factory: ThankYouPageEventFactory,
) : IThankYouPageEventTracker {

    /**
     * The page display is always sent; the questionnaire's display only when there is one to show.
     */
    override fun onDisplayed(questionnaire: IBookingQuestionnaire?) {
        eventSender.sendEvent(factory.createPageDisplayed())
        // A null questionnaire, or one whose isEmpty is true, sends only the page event.
        if (questionnaire != null && !questionnaire.isEmpty) {
            eventSender.sendEvent(factory.createQuestionnaireDisplayed(questionnaire.question))
        }
    }

    override fun onRateMeSelectedToShow() {
        eventSender.sendEvent(factory.createRateMeShown())
    }

    /**
     * [index] must address one of the questionnaire's answers.
     */
    override fun onRemoteQuestionnaireSelected(questionnaire: IBookingQuestionnaire?, index: Int) {
        // Without a questionnaire there is no question or answer to report, so nothing is sent.
        if (questionnaire == null) return
        // An index outside answers throws IndexOutOfBoundsException; for example, index 2 with two
        // answers.
        eventSender.sendEvent(factory.createQuestionnaireAnswerSelected(questionnaire.question, questionnaire.answers[index]))
    }
}
