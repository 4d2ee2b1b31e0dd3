/*
 * Describes the booking that a fare lock offer is requested for, and decides once at construction
 * whether its passenger mix is supported. Equality, hashing and the text form use only the three
 * constructor values, so the derived flag never affects comparisons.
 */
package com.draviria.android.feature.ancillaries.farelock.order.api.domain.model

class FareLockOfferConfiguration(
    val bookingToken: String,
    val passengerCounts: PassengerCounts,
    val affilId: String?
) {

    val isSupported: Boolean

    init {
        // An empty token throws IllegalArgumentException, so no instance exists without one.
        require(bookingToken.isNotEmpty()) { "bookingToken must be filled" }

        // Only adult-only bookings qualify: 2 adults, 0 children and 0 infants gives true, while
        // adding one infant gives false.
        isSupported = passengerCounts.adultCount >= 1 &&
            passengerCounts.childCount == 0 &&
            passengerCounts.infantCount == 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FareLockOfferConfiguration) return false

        if (bookingToken != other.bookingToken) return false
        if (passengerCounts != other.passengerCounts) return false
        if (affilId != other.affilId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bookingToken.hashCode()
        result = 31 * result + passengerCounts.hashCode()
        result = 31 * result + (affilId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FareLockOfferConfiguration(" +
            "bookingToken=$bookingToken, " +
            "passengerCounts=$passengerCounts, " +
            "affilId=$affilId" +
            ")"
    }
}
