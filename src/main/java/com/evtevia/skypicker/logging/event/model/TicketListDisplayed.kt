/*
 * Records a displayed ticket list: booking id, segment count, index and a raw data string.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class TicketListDisplayed(
    val bookingId: Int,
    val segmentCount: Int,
    val rawData: String,
    val index: Int
) : BaseLogEvent()
