/*
 * Carries one logging event for a car rental time being selected.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

/**
 * hour and minute are stored next to dateTime rather than computed from it, and type is a separate
 * string.
 */
class SearchCarsTimeSelected(
        val hour: Int,
        val minute: Int,
        val dateTime: Long,
        val type: String,
        commonProperties: SearchBaseLogEvent.CommonProperties) : SearchBaseLogEvent(commonProperties)
