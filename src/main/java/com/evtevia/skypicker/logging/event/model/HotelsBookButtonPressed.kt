/*
 * Logging event for a press of the hotel book button. It holds the stay dates, guest counts,
 * price, rating, source, list type and applied filters, and it overrides nothing, so naming and
 * sending follow the base class.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.HotelsListType
import com.evtevia.skypicker.logging.event.model.enums.HotelsSource

class HotelsBookButtonPressed(
    val at: String,
    val checkIn: String,
    val checkOut: String,
    val passengerAdultCount: Int,
    val passengerChildCount: Int,
    val price: Double,
    val rating: Int,
    val source: HotelsSource,
    val type: HotelsListType,
    val appliedFilters: String
) : BaseLogEvent()
