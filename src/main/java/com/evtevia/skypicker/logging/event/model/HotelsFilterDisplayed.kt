/*
 * Logging event recording which hotel filter category was shown.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class HotelsFilterDisplayed(
    val filterCategory: String
) : BaseLogEvent()
