/*
 * Log event for leaving bag measuring, with a booking id that may be null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class BagsMeasuringLeft(
        val bookingId: Int?
) : BaseLogEvent()
