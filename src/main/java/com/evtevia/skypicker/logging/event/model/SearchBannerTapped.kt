/*
 * Search log event for a banner tap, carrying the banner type string and the shared common
 * properties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchBannerTapped(
        val type: String,
        commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
