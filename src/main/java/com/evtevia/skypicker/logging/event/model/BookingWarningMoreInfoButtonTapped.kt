/*
 * Booking event recording a tapped warning's more-info button by its name.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingWarningMoreInfoButtonTapped(
        val name: String,
        commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
