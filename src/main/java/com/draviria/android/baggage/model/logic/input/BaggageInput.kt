/*
 * Holds one passenger's baggage input: id, category, airlines, and flags and airport places that
 * default to false or empty; a category change returns a new copy.
 */
package com.draviria.android.baggage.model.logic.input

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json

data class BaggageInput(
    val passengerId: Int,
    val passengerCategory: PassengerCategory,
    val airlines: List<String>,
    val isRecheckRequired: Boolean = false,
    val isDisabledInMmb: Boolean = false,
    val airportRulesPlaces: List<String> = emptyList()
) : JsonObject() {

    enum class PassengerCategory {
        /**
         * These names map the constants to lowercase JSON strings, such as INFANT to "infant".
         */
        @field:Json(name = "adult")
        ADULT,
        @field:Json(name = "child")
        CHILD,
        @field:Json(name = "infant")
        INFANT;

        companion object
    }

    fun changePassengerCategory(category: PassengerCategory): BaggageInput =
        copy(passengerCategory = category)
}
