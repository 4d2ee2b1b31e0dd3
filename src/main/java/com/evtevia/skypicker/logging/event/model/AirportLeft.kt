package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Time spent in airport module may imply how user interacts with content
 */
class AirportLeft : BaseLogEvent()
