package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Passenger receives information about eligibility of his flight to AirHelp
 */
class AncillariesAirHelpDisplayed: BaseLogEvent()
