/*
 * Sends thank-you page analytics events through the event helper, building most of them with the
 * factory. Displaying the page always sends the page-displayed event first. A questionnaire event
 * follows only when the questionnaire has content.
 */
package com.draviria.android.booking.tracking

import com.draviria.android.booking.model.logic.thankyoupage.BookingQuestionnaire
import com.draviria.android.core.helper.BaseEventHelper
import com.evtevia.skypicker.logging.event.model.ThankYouPageDisplayed
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RBooking

class ThankYouPageEventTracker(
        private val factory: ThankYouPageEventFactory,
        private val eventHelper: BaseEventHelper
) {
    fun onDisplayed(bookingQuestionnaire: BookingQuestionnaire) {
        eventHelper.sendEvent(ThankYouPageDisplayed())

        // When the questionnaire is empty, its displayed event is skipped.
        if (!bookingQuestionnaire.isEmpty()) {
            eventHelper.sendEvent(factory.createRemoteQuestionnaireDisplayed(bookingQuestionnaire.question))
        }
    }

    fun onRemoteQuestionnaireSelected(questionnaire: BookingQuestionnaire, i: Int) {
        // i indexes answers directly and is not bounds-checked here.
        eventHelper.sendEvent(factory.createRemoteQuestionnaireAnswerSelected(questionnaire.question, questionnaire.answers[i]))
    }

    fun trackAppShareSharing(source: Source, applicationName: String, booking: RBooking) {
        // An empty application name counts as a dismissal. Any other name, for example a messaging
        // app's name, is logged as the confirmed share type.
        if (applicationName.isEmpty()) eventHelper.sendEvent(factory.trackAppShareSharingDismissed(source, booking))
        else eventHelper.sendEvent(factory.trackAppShareSharingConfirmed(source, applicationName, booking))
    }

    fun trackAppShareTapOnShareButton(source: Source, booking: RBooking) {
        eventHelper.sendEvent(factory.createAppShareTapOnShareButton(source, booking))
    }
}
