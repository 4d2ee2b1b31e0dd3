/*
 * Log event for expanding a filter's extra options, with its category and trip type.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchFilterMoreOptionsExpanded(val filterCategory: String, val tripType: String, commonProperties: CommonProperties)
    : SearchBaseLogEvent(commonProperties)
