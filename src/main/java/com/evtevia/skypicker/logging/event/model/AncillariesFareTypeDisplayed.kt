package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Fare type group is shown during ancillaries checkout, when fare type flag is turned on and there are at least 2 booking options with different fare type and the same price level
 */
class AncillariesFareTypeDisplayed : BaseLogEvent()
