package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.common.RestrictionPlace

/**
 * Emitted when a flight with restricted stopovers is selected, but stopovers are excluded.
 * @param restrictionPlaces List of restricted places [RestrictionPlace] from stopovers
 * @param rank Restriction rank
 */
class TravelRestrictionFlightSelectedExcludeRestrictedStopovers(
    val restrictionPlaces: List<RestrictionPlace>,
    val rank: Int
) : BaseLogEvent()
