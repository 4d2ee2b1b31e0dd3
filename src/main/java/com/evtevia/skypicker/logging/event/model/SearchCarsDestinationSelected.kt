/*
 * Carries one logging event for a car rental destination being chosen, with its place and type.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchCarsDestinationSelected(
        val place: String,
        val type: String,
        commonProperties: SearchBaseLogEvent.CommonProperties) : SearchBaseLogEvent(commonProperties)
