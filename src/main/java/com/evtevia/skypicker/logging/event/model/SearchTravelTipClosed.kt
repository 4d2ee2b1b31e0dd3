/*
 * Records a closed travel tip by two required strings, type and travelTipType, plus
 * commonProperties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchTravelTipClosed(
    val type: String,
    val travelTipType: String,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
