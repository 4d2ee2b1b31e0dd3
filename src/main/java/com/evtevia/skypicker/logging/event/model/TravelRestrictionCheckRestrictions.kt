package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.common.RestrictionPlace

/**
 * Emitted when all restricted countries and regions are fetched.
 * @param restrictionPlaces List of restricted places [RestrictionPlace]
 */
class TravelRestrictionCheckRestrictions(
    val restrictionPlaces: List<RestrictionPlace>
) : BaseLogEvent()
