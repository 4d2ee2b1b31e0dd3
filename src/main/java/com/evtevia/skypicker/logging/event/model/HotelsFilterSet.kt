/*
 * Logging event recording a hotel filter category and the value set for it.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class HotelsFilterSet(
            val filterCategory: String,
        val filterValue: String
) : BaseLogEvent()
