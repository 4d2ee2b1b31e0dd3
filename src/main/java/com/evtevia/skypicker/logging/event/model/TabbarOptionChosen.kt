/*
 * Logs a chosen tab bar option on BaseLogEvent, with no commonProperties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class TabbarOptionChosen(
    val option: String
) : BaseLogEvent()
