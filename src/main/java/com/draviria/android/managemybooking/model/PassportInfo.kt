/*
 * Holds one passenger's document details for a booking, plus flags derived from them.
 */
package com.draviria.android.managemybooking.model

import com.draviria.mobile.util.model.JsonObject

data class PassportInfo(
    var category: String = "",
    var name: String = "",
    var birthday: Long = 0,
    var cardno: String = "",
    var expiration: Long = 0,
    var hasNoExpiration: Boolean = false,
    var bookingId: Int = 0,
    var passengerId: Int = 0) : JsonObject() {

    /**
     * Counts as filled in once a card number is present; no other field is checked.
     */
    val hasFilledInData: Boolean
        get() = cardno.isNotEmpty()

    /**
     * The category must match the constants exactly, including case, so any other value is neither
     * infant nor adult.
     */
    val isInfant: Boolean
        get() = category == CATEGORY_INFANT

    val isAdult: Boolean
        get() = category == CATEGORY_ADULT

    companion object {
        const val CATEGORY_ADULT = "adult"
        const val CATEGORY_INFANT = "infant"
    }
}
