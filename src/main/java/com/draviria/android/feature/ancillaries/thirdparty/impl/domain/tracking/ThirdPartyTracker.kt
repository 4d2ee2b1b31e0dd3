/*
 * Turns the display and purchase of third-party ancillaries into tracking events and hands each
 * one to the event sender. A null AffilType still sends the event, with the type and provider
 * fields left null.
 */
package com.draviria.android.feature.ancillaries.thirdparty.impl.domain.tracking

import com.draviria.android.feature.ancillaries.thirdparty.api.AffilType
import com.draviria.android.feature.tracking.event.model.AncillaryDisplayed
import com.draviria.android.feature.tracking.event.model.AncillaryPurchased
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.sender.EventSender

class ThirdPartyTracker(
        private val eventSender: EventSender
) {

    /**
     * Only the display event records a search source, taken from the Source's value; the purchase
     * event below carries none.
     */
    fun trackAncillaryDisplayed(
            type: AffilType?,
            source: Source
    ) {
        eventSender.sendEvent(
                AncillaryDisplayed(
                        ancillaryType = type?.trackingName,
                        ancillaryProvider = type?.trackingProvider,
                        searchSource = source.value
                )
        )
    }

    fun trackAncillaryPurchased(
            type: AffilType?
    ) {
        eventSender.sendEvent(
                AncillaryPurchased(
                        ancillaryType = type?.trackingName,
                        ancillaryProvider = type?.trackingProvider
                )
        )
    }

}
