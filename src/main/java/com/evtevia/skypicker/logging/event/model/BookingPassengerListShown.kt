package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

/**
 * List of passengers in booking is shown.
 */
class BookingPassengerListShown(
    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
