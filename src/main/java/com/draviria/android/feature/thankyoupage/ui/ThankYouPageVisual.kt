/*
 * Display state for the thank-you page: resource-backed booking-number and e-mail strings, a
 * notification flag, and an optional questionnaire.
 */
package com.draviria.android.feature.thankyoupage.ui

import com.draviria.android.shared.utils.StringValue

data class ThankYouPageVisual(
    val bookingId: StringValue,
    val eticketEmail: StringValue,
    val isNotificationVisible: Boolean,
    val questionnaire: Questionnaire,
) {
    data class Questionnaire(
        val isEnabled: Boolean = false,
        val question: String = "",
        val answers: List<Answer> = emptyList(),
    ) {
        /**
         * isSelected is mutable, so a selection can be changed in place.
         */
        data class Answer(
            val text: String,
            var isSelected: Boolean,
        )
    }
}
