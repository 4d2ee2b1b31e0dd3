/*
 * Builds a ThankYouPageVisual from raw booking data. Booking number and e-mail become
 * parameterized string resources. The notification banner is visible only when notifications are
 * off. Answers are filled only for a non-empty questionnaire.
 */
package com.draviria.android.feature.thankyoupage.ui

import com.draviria.android.feature.thankyoupage.api.questionnare.IBookingQuestionnaire
import com.draviria.android.shared.utils.StringValue

class ThankYouPageVisualFactory {
    fun from(
        bookingId: Int,
        contactEmail: String,
        isNotificationEnabled: Boolean,
        bookingQuestionnaire: IBookingQuestionnaire,
        checkedAnswer: Int,
    ) = ThankYouPageVisual(
        bookingId = StringValue.ParameterizedString(R.string.mobile_booking_thank_you_page_booking_number, bookingId.toString()),
        eticketEmail = StringValue.ParameterizedString(R.string.mobile_booking_thank_you_page_eticket_email, "<strong>$contactEmail</strong>"),
        isNotificationVisible = !isNotificationEnabled,
        questionnaire = if (bookingQuestionnaire.isEmpty) {
            // An empty source gives the default: disabled, a blank question and no answers.
            ThankYouPageVisual.Questionnaire()
        } else {
            ThankYouPageVisual.Questionnaire(
                isEnabled = true,
                question = bookingQuestionnaire.question,
                answers = getAnswers(bookingQuestionnaire.answers, checkedAnswer),
            )
        },
    )

    /**
     * Selects the answer whose index equals checkedAnswer. For example, 1 over three answers
     * selects only the second, and a negative or out-of-range value selects none.
     */
    private fun getAnswers(
        answers: List<String>,
        checkedAnswer: Int,
    ) = answers.mapIndexed { index, text ->
        ThankYouPageVisual.Questionnaire.Answer(
            text = text,
            isSelected = index == checkedAnswer,
        )
    }
}
