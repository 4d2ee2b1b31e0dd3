/*
 * Search log event noting that a bags promotion was shown, keyed by a free-form trip type string.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchBagsPromotionDisplayed(
        val tripType: String,
        commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
