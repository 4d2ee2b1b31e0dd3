/*
 * Holds the settings of a started search as immutable properties and passes commonProperties up to
 * SearchBaseLogEvent.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchResultStarted(
    val tripType: String,
    val wideSearch: Boolean,
    val sorting: String,
    val query: String,
    val fromAnytime: Boolean,
    val toAnytime: Boolean,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
