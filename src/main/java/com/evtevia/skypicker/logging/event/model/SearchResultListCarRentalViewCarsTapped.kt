/*
 * Search log event that carries the location for the car rental view-cars action in the result
 * list.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchResultListCarRentalViewCarsTapped(
    val location: String,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
