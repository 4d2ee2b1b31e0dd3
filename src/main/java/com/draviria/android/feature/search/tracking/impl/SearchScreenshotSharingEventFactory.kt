/*
 * Builds the analytics events for the search screenshot-sharing screen. Two methods return new,
 * empty displayed and dismissed events. The third maps the sharing feature's `SharingMethod` onto
 * the event's own sharing-method enum. The factory holds no state, so callers may reuse one
 * instance.
 */
package com.draviria.android.feature.search.tracking.impl

import com.draviria.android.feature.screenshotsharing.api.SharingMethod
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.search.share.SharingMethodSelectedEvent
import com.draviria.mobile.events.search.share.SharingScreenDismissedEvent
import com.draviria.mobile.events.search.share.SharingScreenDisplayedEvent

class SearchScreenshotSharingEventFactory() {

    fun createSharingScreenDisplayed(
    ): SharingScreenDisplayedEvent {
        return SharingScreenDisplayedEvent()
    }

    fun createSharingScreenDismissed(
    ): SharingScreenDismissedEvent {
        return SharingScreenDismissedEvent()
    }

    fun createSharingMethodSelected(
        sharingMethod: SharingMethod
    ): Event {
        // The mapping is a `when` expression with no `else`, so adding a `SharingMethod` case
        // fails to compile until it is mapped here. `Sms` is reported as `Messages`, and every
        // other case keeps its name.
        val method = when (sharingMethod) {
            SharingMethod.CopyLink -> SharingMethodSelectedEvent.SharingMethod.CopyLink
            SharingMethod.Sms -> SharingMethodSelectedEvent.SharingMethod.Messages
            SharingMethod.Messenger -> SharingMethodSelectedEvent.SharingMethod.Messenger
            SharingMethod.Whatsapp -> SharingMethodSelectedEvent.SharingMethod.Whatsapp
            SharingMethod.Other -> SharingMethodSelectedEvent.SharingMethod.Other
        }

        return SharingMethodSelectedEvent(method)
    }
}
