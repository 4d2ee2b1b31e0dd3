package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

/**
 * The user has set the default location
 *
 * @param locations New values in booking center airports set
 * @param source Defines where the location is set up
 */
class AccountLocationSet(
    val source: Source,
    val locations: List<String>
) : BaseLogEvent()
