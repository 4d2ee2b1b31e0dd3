/*
 * Search event for closing the place picker, with hand-written equality over screen and tripType
 * only.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.TripType

class SearchPlacePickerClosed(
    val screen: String,
    val tripType: TripType,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is-check, unlike a class comparison, lets a subclass instance with the same screen
        // and tripType compare equal.
        if (other !is SearchPlacePickerClosed) return false
        if (screen != other.screen) return false
        return tripType == other.tripType
    }

    override fun hashCode(): Int {
        // Hashes of 5 and 2 give 5 * 31 + 2 = 157.
        return screen.hashCode() * 31 + tripType.hashCode()
    }

    override fun toString(): String {
        // tripType is printed in quotes even though it is an enum.
        return "SearchPlacePickerClosed(screen='$screen', tripType='$tripType')"
    }
}
