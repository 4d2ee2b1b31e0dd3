package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

/**
 * Item in airport was used either for buying ticket or exploring around
 *
 * exemplary event values
 * @param key "MH652B" or "BUY TICKET"
 * @param source "Arrival" or "Departure", "Timetable" or "Shops", ..
 */
class AirportItemTapped(
    val section: Int,
    val key: String,
    val source : Source
) : BaseLogEvent()
