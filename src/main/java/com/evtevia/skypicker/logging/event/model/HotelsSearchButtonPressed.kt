/*
 * Logging event for a press of the hotel search button. It holds the stay dates, guest counts and
 * source, and its behaviour is inherited unchanged.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.HotelsSource

class HotelsSearchButtonPressed(
    val at: String,
    val checkIn: String,
    val checkOut: String,
    val passengerAdultCount: Int,
    val passengerChildCount: Int,
    val source: HotelsSource
) : BaseLogEvent()
