/*
 * Holds a question with its answer options, both defaulting to empty, for JSON mapping.
 */
package com.draviria.android.feature.thankyoupage.impl.model

import com.draviria.android.feature.thankyoupage.api.questionnare.IBookingQuestionnaire
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingQuestionnaire(override val question: String = "", override val answers: List<String> = emptyList()) : IBookingQuestionnaire {
    /**
     * True only if both are empty, so a question with no answers is not empty.
     */
    override val isEmpty: Boolean
        get() = question.isEmpty() && answers.isEmpty()
}
