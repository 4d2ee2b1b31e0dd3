/*
 * Builds a ThankYouPageVisual from booking data: the numeric id becomes a string, and the support
 * email and phone come from LocalesHelper. The questionnaire is enabled only when the
 * BookingQuestionnaire is not empty.
 */
package com.draviria.android.booking.model.ui.thankyou

import com.draviria.android.booking.model.logic.thankyoupage.BookingQuestionnaire
import com.draviria.android.core.helper.LocalesHelper

class ThankYouPageVisualFactory(private val localesHelper: LocalesHelper) {

    fun from(bookingId: Int,
             isHotelModuleVisible: Boolean,
             bookingQuestionnaire: BookingQuestionnaire,
             selectedAnswerIndex: Int
    ): ThankYouPageVisual {
        // An empty questionnaire maps to the all-default Questionnaire, so the selected index is
        // ignored in that case.
        val questionnaire = if (bookingQuestionnaire.isEmpty()) {
            ThankYouPageVisual.Questionnaire()
        } else {
            ThankYouPageVisual.Questionnaire(
                isEnabled = true,
                question = bookingQuestionnaire.question,
                answers = getAnswers(bookingQuestionnaire.answers, selectedAnswerIndex)
            )
        }

        return ThankYouPageVisual(
            bookingId = bookingId.toString(),
            supportEmail = localesHelper.getSupportEmail(),
            supportPhone = localesHelper.getSupportPhoneNumber(),
            isHotelModuleVisible = isHotelModuleVisible,
            questionnaire = questionnaire
        )
    }

    /**
     * Marks only the answer whose position equals selectedIndex; for example, index 1 over three
     * answers selects the second, while a negative or out-of-range index selects none.
     */
    private fun getAnswers(answers: List<String>, selectedIndex: Int) = answers.mapIndexed { index, answer ->
        ThankYouPageVisual.Questionnaire.Answer(text = answer, isSelected = index == selectedIndex)
    }
}
