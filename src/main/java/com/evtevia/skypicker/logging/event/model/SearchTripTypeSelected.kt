/*
 * Holds the chosen trip type as a free string; nothing limits it to fixed values.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchTripTypeSelected(
    val type: String,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
