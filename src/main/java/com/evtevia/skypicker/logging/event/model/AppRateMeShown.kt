/*
 * Log event recording that a rate screen appeared; it has no rating value, and source may be null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.RateScreen
import com.evtevia.skypicker.logging.event.model.enums.Source

class AppRateMeShown(
        val screen: RateScreen,
        val source: Source?
) : BaseLogEvent()
