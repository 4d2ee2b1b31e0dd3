package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * User is shown available integrated insurances
 */
class AncillariesInsuranceDisplayed : BaseLogEvent()
