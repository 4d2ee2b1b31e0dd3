/*
 * Log event for a selected hotel destination, stored as a single place string.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchHotelsDestinationSelected(
    val place: String,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
