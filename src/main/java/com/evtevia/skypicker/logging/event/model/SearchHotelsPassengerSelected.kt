/*
 * Search log event recording hotel adult and infant counts plus an array of nullable infant ages.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchHotelsPassengerSelected(
    val adults: Int,
    val infants: Int,
    val infantsAge: Array<Int?>,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
