/*
 * Has no fields of its own; the event is built from CommonProperties alone.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingPromocodeSubmitted(
    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
