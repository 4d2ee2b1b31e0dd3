package com.draviria.android.booking.model.bookflight

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.mobile.util.model.JsonObject
import kotlin.math.abs

/**
 * Holds initial or updated price of a flight with input for revalidation of that value.
 */
data class FlightPrice(
    /** Flight price. */
    val price: Double,

    /** Booking passengers count. */
    val passengers: Int
) : JsonObject() {

    /**
     * Checks absolute difference of two prices.
     *
     * @param lastAccepted Base price to compare, e.g. last accepted price
     *
     * @return `true` if a price difference is not greater than ABSOLUTE_TOLERANCE,
     * `false` otherwise.
     */
    fun isPriceWithinAbsoluteTolerance(lastAccepted: FlightPrice): Boolean =
        abs(lastAccepted.price - this.price) <= ABSOLUTE_TOLERANCE

    /**
     * Checks whether a price change of a flight requires explicit acceptation from user.
     *
     * @param lastAccepted Base price to compare, e.g. last accepted price
     *
     * @return `true`, if the flight requires an acceptation from user.
     */
    fun requiresAcceptation(lastAccepted: FlightPrice): Boolean =
        when {
            // Last accepted price is within the absolute tolerance.
            lastAccepted.price <= ABSOLUTE_TOLERANCE -> false

            // The fare is not more expensive.
            price <= lastAccepted.price -> false

            // Passengers count doesn't match.
            lastAccepted.passengers != passengers -> false

            // Requires acceptation if either the absolute or the relative difference exceeds its tolerance.
            else -> {
                val difference = abs(lastAccepted.price - price)
                // The division is safe because the first branch already returned for any last
                // accepted price of 0.5 or less.
                val relativeDifference = difference / lastAccepted.price
                // For example, going from 100.0 to 104.0 gives a difference of 4.0 and a relative
                // difference of 0.04. The absolute check alone requires acceptation, so any rise
                // above 0.5 triggers it.
                difference > ABSOLUTE_TOLERANCE || relativeDifference > RELATIVE_TOLERANCE
            }
        }

    /**
     * The tolerances are Float and are widened to Double when compared with prices.
     */
    companion object {

        /** Maximum tolerance of relative price difference. */
        const val RELATIVE_TOLERANCE = 0.05F

        /** Auto-accept a price until the difference is equal or less than this absolute value. */
        const val ABSOLUTE_TOLERANCE = 0.5F

        /** Initial empty instance of flight price. */
        fun getEmptyInstance(): FlightPrice =
            FlightPrice(price = 0.0, passengers = 1)

        /** Builds a flight price get from a network response. */
        fun from(passengers: List<Passenger>, checkFlights: CheckFlightsResponse): FlightPrice =
            FlightPrice(price = checkFlights.total.toDouble(), passengers = passengers.size)
    }
}
