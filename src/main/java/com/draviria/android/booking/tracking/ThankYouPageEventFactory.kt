/*
 * Builds the thank-you page analytics events for the remote questionnaire and the app-share flow.
 * Questionnaire events are tagged with the THANK_YOU_PAGE screen. Share events carry the given
 * source, a journey-type label read from string resources by getJourneyType, a null argument and
 * CommonProperties built from three empty strings. Every method only builds and returns an event;
 * ThankYouPageEventTracker sends it.
 */
package com.draviria.android.booking.tracking

import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.evtevia.skypicker.logging.event.model.AppShareSharingConfirmed
import com.evtevia.skypicker.logging.event.model.AppShareSharingDismissed
import com.evtevia.skypicker.logging.event.model.AppShareTapOnShareButton
import com.evtevia.skypicker.logging.event.model.QuestionnaireAnswerSelected
import com.evtevia.skypicker.logging.event.model.QuestionnaireDisplayed
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.logging.event.model.enums.ThankYouPage
import com.evtevia.skypicker.realm.RBooking

class ThankYouPageEventFactory(
        private val resources: ResourcesHelper
) {
    fun createRemoteQuestionnaireDisplayed(question: String) = QuestionnaireDisplayed(
            ThankYouPage.Screen.THANK_YOU_PAGE,
            question
    )

    fun createRemoteQuestionnaireAnswerSelected(question: String, answer: String) = QuestionnaireAnswerSelected(
            ThankYouPage.Screen.THANK_YOU_PAGE,
            question,
            answer
    )

    fun createAppShareTapOnShareButton(source: Source, booking: RBooking) = AppShareTapOnShareButton(
            source,
            getJourneyType(booking),
            null,
            BaseBookingLogEvent.CommonProperties("", "", "")
    )

    /**
     * Despite the track prefix, this method only builds the event and does not send it.
     */
    fun trackAppShareSharingDismissed(source: Source, booking: RBooking) = AppShareSharingDismissed(
            source,
            getJourneyType(booking),
            null,
            BaseBookingLogEvent.CommonProperties("", "", "")
    )

    /**
     * The type is passed through unchanged; the tracker fills it with the chosen application name.
     */
    fun trackAppShareSharingConfirmed(source: Source, type: String, booking: RBooking) = AppShareSharingConfirmed(
            source,
            type,
            getJourneyType(booking),
            null,
            BaseBookingLogEvent.CommonProperties("", "", "")
    )

    /**
     * Order matters here: isReturn is checked before isMulticity, so a booking that has both flags
     * is reported as return. A booking with neither flag is reported as one-way, and the label is
     * the string resource text.
     */
    private fun getJourneyType(booking: RBooking) = resources.getString(
            when {
                booking.isReturn -> R.string.value_return
                booking.isMulticity -> R.string.value_multicity
                else -> R.string.value_oneway
            }
    )
}
