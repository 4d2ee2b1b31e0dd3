/*
 * Holds one question and its answer list, and isEmpty is true only when both are empty.
 */
package com.draviria.android.booking.model.logic.thankyoupage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingQuestionnaire(
    val question: String = "",
    val answers: List<String> = emptyList()
) {

    fun isEmpty() = question.isEmpty() && answers.isEmpty()
}
