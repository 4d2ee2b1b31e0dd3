/*
 * Holds the display state of a booking's thank-you page: its id and support contacts as text,
 * whether the hotel module shows, and a questionnaire.
 */
package com.draviria.android.booking.model.ui.thankyou

data class ThankYouPageVisual(val bookingId: String,
                              val supportEmail: String,
                              val supportPhone: String,
                              val isHotelModuleVisible: Boolean,
                              val questionnaire: Questionnaire) {

    /**
     * The defaults give a disabled questionnaire with an empty question and no answers.
     */
    data class Questionnaire(val isEnabled: Boolean = false,
                             val question: String = "",
                             val answers: List<Answer> = listOf()) {

        /**
         * isSelected is a var, so a selection can change on an existing Answer.
         */
        data class Answer(val text: String, var isSelected: Boolean)
    }
}
