/*
 * Declares no properties; the single commonProperties argument goes straight to
 * BaseBookingLogEvent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingAbandonmentShownDecidedToStay(commonProperties: BaseBookingLogEvent.CommonProperties) :
    BaseBookingLogEvent(commonProperties)
