/*
 * Log event for the login screen being shown, with a source that may be null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Source

class AuthLoginDisplayed(
        val source: Source?
) : BaseLogEvent()
