package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

/**
 * Log event whose only input is commonProperties, handed straight to the BaseBookingLogEvent
 * constructor.
 */
class BookingCheckFlightInvalidFlights(commonProperties: BaseBookingLogEvent.CommonProperties) :
    BaseBookingLogEvent(commonProperties)
