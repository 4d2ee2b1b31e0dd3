package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

/**
 * Overall availability of Airport module and contributions
 */
class AirportOpened(
    val iata: String,
    val terminalsCount: Int,
    val phase: String?,
    val source : Source
) : BaseLogEvent()
