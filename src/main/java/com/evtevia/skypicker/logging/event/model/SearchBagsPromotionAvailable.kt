/*
 * Search log event noting a bags promotion is available for a trip type, with common properties
 * forwarded to the base.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchBagsPromotionAvailable(
        val tripType: String,
        commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
