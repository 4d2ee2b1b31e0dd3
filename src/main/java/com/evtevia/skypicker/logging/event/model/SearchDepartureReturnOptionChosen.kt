/*
 * Carries one logging event for a departure or return option being chosen in search.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

/**
 * Every field after option is nullable without a default, so callers must pass null explicitly for
 * values that do not apply.
 */
class SearchDepartureReturnOptionChosen(
        val type: String,
        val option: String,
        val source: String?,
        val firstDate: Long?,
        val lastDate: Long?,
        val minNightsOfStay: Int?,
        val maxNightsOfStay: Int?,
        val index: Int?,
        commonProperties: SearchBaseLogEvent.CommonProperties) : SearchBaseLogEvent(commonProperties)
