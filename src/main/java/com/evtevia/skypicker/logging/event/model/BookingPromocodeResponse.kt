/*
 * Records a promocode reply; status, message, amount and price threshold are all nullable, so any
 * of them may be absent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingPromocodeResponse(
    val status: String?,
    val msg: String?,
    val amount: Double?,
    val promocodePriceThreshold: Double?,
    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
