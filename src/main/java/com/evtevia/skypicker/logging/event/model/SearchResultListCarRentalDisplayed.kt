/*
 * Search log event that carries the location for a car rental item in the result list.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchResultListCarRentalDisplayed(
    val location: String,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
