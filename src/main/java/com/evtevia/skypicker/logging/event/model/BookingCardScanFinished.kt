package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

/**
 * Log event that adds a free-form status String to the commonProperties passed to
 * BaseBookingLogEvent.
 */
class BookingCardScanFinished(
    val status: String,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
