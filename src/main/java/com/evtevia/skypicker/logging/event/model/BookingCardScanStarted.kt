/*
 * Log event without its own fields, built only from commonProperties for BaseBookingLogEvent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingCardScanStarted(commonProperties: BaseBookingLogEvent.CommonProperties) :
    BaseBookingLogEvent(commonProperties)
