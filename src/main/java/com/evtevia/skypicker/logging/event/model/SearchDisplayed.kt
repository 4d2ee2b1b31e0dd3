/*
 * Logs a search display, recording its source and an optional list type string.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchDisplayed(
    val source: String,
    val listType: String?,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties) {

    /**
     * Gives the allowed value strings, but listType itself stays a nullable String.
     */
    enum class ListType(val value: String) {
        CHEAPEST("cheapest"),
        POPULAR("popular"),
        RECENT("recent"),
        WEEKEND("weekend")
    }
}
