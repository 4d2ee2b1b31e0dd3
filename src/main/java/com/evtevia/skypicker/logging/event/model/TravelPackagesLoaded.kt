package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Fired after loading packages and matching items from partners.
 * @param available Only matching packages are available.
 */
data class TravelPackagesLoaded(val available: Boolean) : BaseLogEvent()
