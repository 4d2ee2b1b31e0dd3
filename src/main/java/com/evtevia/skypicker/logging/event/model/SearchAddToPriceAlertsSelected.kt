/*
 * Search log event for choosing a price alert, where source is a plain String.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchAddToPriceAlertsSelected(
        val source: String,
        commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties) {

    /**
     * Callers can pass an entry's value into source, so Source.BELL gives "Bell Button".
     */
    enum class Source(val value: String) {
        CELL("Result Cell"),
        BELL("Bell Button"),
    }
}
