/*
 * Records a price change from one value to another with a required reason; nothing checks that
 * from and to differ.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingPriceUpdated(
    val reason: String,
    val from: Double,
    val to: Double,
    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
