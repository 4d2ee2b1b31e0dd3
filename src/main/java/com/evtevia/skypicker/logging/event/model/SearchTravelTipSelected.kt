/*
 * Records a selected travel tip by two required strings, type and travelTipType, plus
 * commonProperties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchTravelTipSelected(
    val type: String,
    val travelTipType: String,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
