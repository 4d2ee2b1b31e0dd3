/*
 * Sends a preferences-changed tracking event, built by the event factory, on each call to
 * onPreferencesChanged.
 */
package com.draviria.android.feature.notification.impl.domain.tracking

import com.draviria.android.feature.notification.impl.domain.ChannelState
import com.draviria.android.feature.tracking.sender.EventSender

internal class NotificationEventTracker(
    private val eventSender: EventSender,
    private val eventFactory: NotificationEventFactory,
) {

    fun onPreferencesChanged(
        oldChannelStates: List<ChannelState>,
        currentChannelStates: List<ChannelState>,
        notificationsEnabled: Boolean,
    ) {
        // The event is sent even when no channel changed; its changed channels are then empty.
        eventSender.sendEvent(eventFactory.createPreferencesChanged(oldChannelStates, currentChannelStates, notificationsEnabled))
    }
}
