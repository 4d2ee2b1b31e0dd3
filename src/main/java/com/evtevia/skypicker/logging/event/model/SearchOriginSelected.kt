/*
 * Search log event for an origin choice, where every field but the common properties may be null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchOriginSelected @JvmOverloads constructor(
    val places: Array<String>? = null,
    val placesCount: Int? = null,
    val index: Int? = null,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
