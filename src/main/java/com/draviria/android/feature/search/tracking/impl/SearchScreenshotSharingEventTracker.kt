/*
 * Implements the screenshot-sharing tracker callbacks for search. Each callback asks
 * `SearchScreenshotSharingEventFactory` for the matching event and passes it straight to
 * `EventSender`. Nothing is buffered, filtered or kept between calls, so one callback sends
 * exactly one event.
 */
package com.draviria.android.feature.search.tracking.impl

import com.draviria.android.feature.screenshotsharing.api.IScreenshotSharingEventTracker
import com.draviria.android.feature.screenshotsharing.api.SharingMethod
import com.draviria.android.feature.tracking.sender.EventSender

class SearchScreenshotSharingEventTracker(
    private val eventSender: EventSender,
    private val searchScreenshotSharingEventFactory: SearchScreenshotSharingEventFactory,
) : IScreenshotSharingEventTracker {

    override fun onSharingScreenDisplayed() {
        eventSender.sendEvent(searchScreenshotSharingEventFactory.createSharingScreenDisplayed())
    }

    override fun onSharingScreenDismissed() {
        eventSender.sendEvent(searchScreenshotSharingEventFactory.createSharingScreenDismissed())
    }

    /**
     * The selected method is converted by the factory before sending.
     */
    override fun onSharingMethodSelected(method: SharingMethod) {
        eventSender.sendEvent(searchScreenshotSharingEventFactory.createSharingMethodSelected(method))
    }
}
