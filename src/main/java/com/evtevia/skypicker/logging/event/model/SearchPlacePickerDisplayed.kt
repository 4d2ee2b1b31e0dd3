/*
 * Search log event for showing the place picker, with value equality and hashing over type, trip
 * type and the places list, ignoring commonProperties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchPlacePickerDisplayed(
    val type: String,
    val tripType: String,
    val places: List<String>,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchPlacePickerDisplayed) return false

        if (type != other.type) return false
        if (tripType != other.tripType) return false
        // List equality is element by element and in order, so the same places in a different
        // order make the events unequal.
        if (places != other.places) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + tripType.hashCode()
        // The list hash also depends on element order, which matches how equals compares places.
        result = 31 * result + places.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchPlacePickerDisplayed(type='$type', tripType='$tripType', places=$places)"
    }

}
