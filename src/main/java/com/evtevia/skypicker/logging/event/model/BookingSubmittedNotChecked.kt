/*
 * Booking event carrying only CommonProperties, with no fields of its own.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingSubmittedNotChecked(
        commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
