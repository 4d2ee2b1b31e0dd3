/*
 * Log event for a booking opened from search results, carrying the route, dates, flight id, price
 * and token. It reshapes the inherited property map for each sender type.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.evtevia.skypicker.logging.sender.base.SenderType

class BookingInitializedFromSearch(
    val from: String,
    val to: String,
    val departure: String,
    val returnDate: String?,
    val flightsId: String,
    val price: Double,
    val passengers: Int,
    val bookingToken: String,
    val type2: String? = null,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties) {

    /**
     * Drops every null-valued entry, then renames a returnDate key to "return" and leaves other
     * keys as they are. For example, with type2 null and returnDate set, the result loses type2
     * and holds the date under "return".
     */
    override fun getProperties(senderType: SenderType): Map<String, Any?> {
        val properties = super.getProperties(senderType)

        return properties
            .filterValues { it != null }
            .mapKeys { entry ->
                when (entry.key) {
                    "returnDate" -> "return"
                    else -> entry.key
                }
            }
    }
}
