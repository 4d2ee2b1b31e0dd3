/*
 * Search event for showing the place picker, carrying the picker type, trip type and offered
 * places; equality, hashing and printing use these three fields and ignore commonProperties.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.TripType

class SearchPlacePickerDisplayed(
    val type: String,
    val tripType: TripType,
    val places: List<String>,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchPlacePickerDisplayed) return false
        if (type != other.type) return false
        if (tripType != other.tripType) return false
        // Lists match only with the same elements in the same order.
        if (places != other.places) return false
        return true
    }

    override fun hashCode(): Int {
        // Nests the 31 multiplier: component hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        return (type.hashCode() * 31 + tripType.hashCode()) * 31 + places.hashCode()
    }

    override fun toString(): String {
        return "SearchPlacePickerDisplayed(type='$type', tripType='$tripType', places=$places)"
    }
}
