/*
 * Has no fields of its own, so it passes only CommonProperties to BaseBookingLogEvent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingSaveBookingFailed(
    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
