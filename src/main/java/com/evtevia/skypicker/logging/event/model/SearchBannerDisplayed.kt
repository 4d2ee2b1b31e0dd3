/*
 * Search log event for a banner being shown, with its type as a free-form string plus the common
 * properties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchBannerDisplayed(
        val type: String,
        commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
