/*
 * Carries the route, dates, flight ids, price, passenger count and token of a booking begun from
 * search, and reshapes the property map that BaseBookingLogEvent supplies.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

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
    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties) {

    // Drops null values and sends "returnDate" under the key "return"
    override fun getProperties(senderType: SenderType): Map<String, Any?> =
        super.getProperties(senderType).filterValues { it != null }.mapKeys {
            // Filtering runs before renaming, so a one-way trip with a null returnDate yields no
            // "return" key.
            when (it.key) {
                "returnDate" -> "return"
                else -> it.key
            }
        }

}
