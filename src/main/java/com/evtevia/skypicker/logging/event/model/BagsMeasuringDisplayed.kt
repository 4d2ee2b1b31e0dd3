/*
 * Log event for the bag measuring screen being shown, with a required source and a booking id that
 * may be null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

class BagsMeasuringDisplayed(
        val source: Source,
        val bookingId: Int?
) : BaseLogEvent()
