/*
 * A search log event holding a trip type and a category, with the common properties passed to
 * SearchBaseLogEvent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class FilterReset internal constructor(
        val tripType: String,
        val category: String,
        commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
