/*
 * Log event with no fields of its own; it forwards commonProperties to BaseBookingLogEvent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingAbandonmentShown(commonProperties: BaseBookingLogEvent.CommonProperties) :
    BaseBookingLogEvent(commonProperties)
