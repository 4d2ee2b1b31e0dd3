/*
 * Carries one logging event for a non-travel calendar being shown, with only its type and source.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchCalendarNonTravelDisplayed(
        val type: String,
        val source: String,
        commonProperties: SearchBaseLogEvent.CommonProperties) : SearchBaseLogEvent(commonProperties)
