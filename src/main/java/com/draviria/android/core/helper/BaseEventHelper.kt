package com.draviria.android.core.helper

import com.draviria.android.architecture.helper.Helper
import com.evtevia.skypicker.logging.event.base.ILogEvent
import com.evtevia.skypicker.logging.sender.EventSender

/**
 * Sends analytics events and delegates user info tracking to the deprecated EventHelper
 */
class BaseEventHelper(private val deprecatedEventHelper: EventHelper) : Helper() {

    /**
     * Goes through the static EventSender, so every instance shares one sender.
     */
    fun sendEvent(event: ILogEvent) {
        EventSender.sendEvent(event)
    }

    /**
     * User info is still tracked only through the deprecated EventHelper.
     */
    fun updateUserInfo() {
        deprecatedEventHelper.trackUserInfo()
    }
}
