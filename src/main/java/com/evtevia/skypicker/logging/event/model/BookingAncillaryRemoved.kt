package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Type

/**
 * Immutable log event for a removed ancillary, holding its Type, index, Double price and passenger
 * count.
 */
class BookingAncillaryRemoved(
    val type: Type,
    val index: Int,
    val price: Double,
    val passengers: Int
) : BaseLogEvent()
