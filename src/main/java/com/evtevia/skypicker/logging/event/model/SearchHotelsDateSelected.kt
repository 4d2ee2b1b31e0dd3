/*
 * Log event for a hotel date range, with first and last dates as Long values and a day count.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchHotelsDateSelected(
    val firstDate: Long,
    val lastDate: Long,
    val days: Int,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
