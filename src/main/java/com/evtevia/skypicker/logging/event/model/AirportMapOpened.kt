package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

/**
 * User open map in airport module
 */
class AirportMapOpened(
   val source : Source
) : BaseLogEvent()
