/*
 * Records a booking price changing from one Double to another, with the cause taken from the fixed
 * Reason set.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum

class BookingPriceUpdated(
    val reason: Reason,

    val from: Double,

    val to: Double,

    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties) {

    /**
     * Each constant gives its LoggingEnum value string, which differs from the constant name:
     * PriceChange gives priceChange.
     */
    enum class Reason(override val value: String) : LoggingEnum {
        PassengerModified("passenger modified"),
        PriceChange("priceChange"),
        PassengerAddedOrRemoved("New checkFlightsResponse - added/removed passenger"),
    }
}
