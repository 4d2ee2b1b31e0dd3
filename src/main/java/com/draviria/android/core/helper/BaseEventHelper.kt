package com.draviria.android.core.helper

import com.draviria.android.architecture.helper.Helper
import com.draviria.android.feature.tracking.event.base.ILogEvent
import com.draviria.android.feature.tracking.sender.EventSender

/**
 * Sends analytics events and delegates user info tracking to the deprecated EventHelper
 */
class BaseEventHelper(
    private val deprecatedEventHelper: EventHelper,
    private val eventSender: EventSender,
) : Helper() {

    /**
     * Goes through the app's one EventSender, so every instance shares one sender.
     */
    fun sendEvent(event: ILogEvent) {
        eventSender.sendEvent(event)
    }

    /**
     * User info is still tracked only through the deprecated EventHelper.
     */
    fun updateUserInfo() {
        deprecatedEventHelper.trackUserInfo()
    }
}
