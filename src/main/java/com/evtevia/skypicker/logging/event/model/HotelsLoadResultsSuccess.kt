/*
 * Logging event for successfully loaded hotel results. It holds stay dates, guest counts, source,
 * list type and applied filters, but no price or rating, and the base class handles sending.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.HotelsListType
import com.evtevia.skypicker.logging.event.model.enums.HotelsSource

class HotelsLoadResultsSuccess(
    val at: String,
    val checkIn: String,
    val checkOut: String,
    val passengerAdultCount: Int,
    val passengerChildCount: Int,
    val source: HotelsSource,
    val type: HotelsListType,
    val appliedFilters: String
) : BaseLogEvent()
