/*
 * Log event recording which rating value was picked on a rate screen; source is nullable, so the
 * event can be built without an origin.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.RateScreen
import com.evtevia.skypicker.logging.event.model.enums.RateValue
import com.evtevia.skypicker.logging.event.model.enums.Source

class AppRateMeInput(
        val screen: RateScreen,
        val value: RateValue,
        val source: Source?
) : BaseLogEvent()
