/*
 * A search log event holding a category, a filter value and a trip type, along with the common
 * properties passed to SearchBaseLogEvent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class FilterSet internal constructor(
        val category: String,
        val filterValue: String,
        val tripType: String,
        commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
