package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * BlueRibbon BR is shown to a passenger who has no bundle including luggage during checkout
 */
class AncillariesBlueRibbonBagsDisplayed: BaseLogEvent()
