/*
 * Adds no fields; its constructor only hands commonProperties to BaseBookingLogEvent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingAbandonmentShownDecidedToAbandon(commonProperties: BaseBookingLogEvent.CommonProperties) :
    BaseBookingLogEvent(commonProperties)
