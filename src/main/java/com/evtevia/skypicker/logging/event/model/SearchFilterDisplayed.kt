/*
 * Log event for a filter being shown, with its category and trip type strings.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchFilterDisplayed(val filterCategory: String, val tripType: String, commonProperties: CommonProperties)
    : SearchBaseLogEvent(commonProperties)
