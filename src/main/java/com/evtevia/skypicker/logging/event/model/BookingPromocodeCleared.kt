/*
 * Has no fields of its own and passes only CommonProperties to the base event.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingPromocodeCleared(
    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
