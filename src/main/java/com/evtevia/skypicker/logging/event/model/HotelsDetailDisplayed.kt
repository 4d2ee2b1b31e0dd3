/*
 * Logging event for a displayed hotel detail. It carries the same fields as the book-button event:
 * stay dates, guest counts, price, rating, source, list type and applied filters. Its behaviour is
 * inherited unchanged.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.HotelsListType
import com.evtevia.skypicker.logging.event.model.enums.HotelsSource

class HotelsDetailDisplayed(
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
