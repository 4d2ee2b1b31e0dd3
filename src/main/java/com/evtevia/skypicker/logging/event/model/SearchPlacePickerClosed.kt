/*
 * Search log event for closing the place picker, with value equality over screen and trip type
 * only.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchPlacePickerClosed(
    val screen: String,
    val tripType: String,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties) {

    /**
     * commonProperties takes no part in this check, so two events that differ only there are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchPlacePickerClosed) return false

        if (screen != other.screen) return false
        if (tripType != other.tripType) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, which keeps equal events on equal hashes.
     */
    override fun hashCode(): Int {
        var result = screen.hashCode()
        result = 31 * result + tripType.hashCode()
        return result
    }

    /**
     * commonProperties is left out of the printed form as well.
     */
    override fun toString(): String {
        return "SearchPlacePickerClosed(screen='$screen', tripType='$tripType')"
    }

}
