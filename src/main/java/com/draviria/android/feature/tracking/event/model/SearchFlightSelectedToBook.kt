/*
 * Search event recorded when a flight is picked for booking: it carries the booking token, euro,
 * first-party and selected prices, trip shape, providers and the tag lists for the whole trip and
 * each direction, and passes the shared search context up to SearchBaseLogEvent. Its equals,
 * hashCode and toString are written by hand over exactly the seventeen fields declared here, so
 * commonProperties never affects equality, hashing or the printed form.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.TripType

class SearchFlightSelectedToBook(
    val searchForm: String,
    val bookingToken: String,
    val eurPrice: Double,
    val formattedPrice: String,
    val tripType: TripType,
    val segmentCount: Int,
    val firstPartyPrice: Double,
    val flightProvider: String,
    val selectedPrice: Double,
    val selectedFormattedPrice: String,
    val destination: String,
    val flightProviders: List<String>,
    val availability: String,
    val carrierTypes: String,
    val currentAllTags: List<String>,
    val currentThereTags: List<String>,
    val currentBackTags: List<String>,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes, not using an is-check, means an instance of any subclass is
        // never equal to this class, even with identical fields.
        if (javaClass != other?.javaClass) return false
        other as SearchFlightSelectedToBook
        if (searchForm != other.searchForm) return false
        if (bookingToken != other.bookingToken) return false
        // Doubles are compared by value with no tolerance, so prices that differ only by rounding
        // make two events unequal.
        if (eurPrice != other.eurPrice) return false
        if (formattedPrice != other.formattedPrice) return false
        if (tripType != other.tripType) return false
        if (segmentCount != other.segmentCount) return false
        if (firstPartyPrice != other.firstPartyPrice) return false
        if (flightProvider != other.flightProvider) return false
        if (selectedPrice != other.selectedPrice) return false
        if (selectedFormattedPrice != other.selectedFormattedPrice) return false
        if (destination != other.destination) return false
        // List fields compare element by element in order, so the same providers or tags in a
        // different order are unequal.
        if (flightProviders != other.flightProviders) return false
        if (availability != other.availability) return false
        if (carrierTypes != other.carrierTypes) return false
        if (currentAllTags != other.currentAllTags) return false
        if (currentThereTags != other.currentThereTags) return false
        if (currentBackTags != other.currentBackTags) return false
        return true
    }

    /**
     * Folds the fields with the usual multiply-by-31 step in the same order equals checks them, so
     * equal events always hash alike.
     */
    override fun hashCode(): Int {
        var result = searchForm.hashCode()
        result = 31 * result + bookingToken.hashCode()
        result = 31 * result + eurPrice.hashCode()
        result = 31 * result + formattedPrice.hashCode()
        result = 31 * result + tripType.hashCode()
        // segmentCount is already an Int and is added directly: with result 10 and segmentCount 2
        // this gives 31 * 10 + 2 = 312; overflow just wraps.
        result = 31 * result + segmentCount
        result = 31 * result + firstPartyPrice.hashCode()
        result = 31 * result + flightProvider.hashCode()
        result = 31 * result + selectedPrice.hashCode()
        result = 31 * result + selectedFormattedPrice.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + flightProviders.hashCode()
        result = 31 * result + availability.hashCode()
        result = 31 * result + carrierTypes.hashCode()
        result = 31 * result + currentAllTags.hashCode()
        result = 31 * result + currentThereTags.hashCode()
        result = 31 * result + currentBackTags.hashCode()
        return result
    }

    /**
     * String fields are printed in single quotes and lists through their own toString; the full
     * bookingToken is included verbatim.
     */
    override fun toString(): String {
        return "SearchFlightSelectedToBook(searchForm='$searchForm', bookingToken='$bookingToken', " +
            "eurPrice=$eurPrice, formattedPrice='$formattedPrice', tripType=$tripType, " +
            "segmentCount=$segmentCount, firstPartyPrice=$firstPartyPrice, flightProvider='$flightProvider', " +
            "selectedPrice=$selectedPrice, selectedFormattedPrice='$selectedFormattedPrice', " +
            "destination='$destination', flightProviders=$flightProviders, availability='$availability', " +
            "carrierTypes='$carrierTypes', currentAllTags=$currentAllTags, " +
            "currentThereTags=$currentThereTags, currentBackTags=$currentBackTags)"
    }
}
