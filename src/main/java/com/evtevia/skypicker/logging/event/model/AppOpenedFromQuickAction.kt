package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Event is sent when app is opened from QuickAction menu.
 * This event extends common logging properties that are included in every event.
 *
 * @param type response carry type of quick action
 */
class AppOpenedFromQuickAction(
    val type: String? = null
) : BaseLogEvent()
