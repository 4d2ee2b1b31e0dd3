/*
 * Has no fields of its own and forwards CommonProperties to BaseBookingLogEvent unchanged.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingPromocodeExpanded(
    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
