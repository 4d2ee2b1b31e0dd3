package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Service package is shown during ancillaries checkout, when service package flag is turned on
 */
class AncillariesServicePackageDisplayed : BaseLogEvent()
