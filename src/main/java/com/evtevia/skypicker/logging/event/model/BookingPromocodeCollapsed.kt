/*
 * Has no fields of its own; BaseBookingLogEvent receives only the shared CommonProperties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingPromocodeCollapsed(
    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
