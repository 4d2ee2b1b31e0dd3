package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Emitted when a restriction card should be shown in booking summary
 * @param hasRestriction If restriction information was fetched
 */
class TravelRestrictionShow(
    val hasRestriction: Boolean
) : BaseLogEvent()
