/*
 * Sends hotel analytics events through EventSender: one when the hotels web view is shown, and one
 * when a search is started. The search event is built by HotelsEventFactory.
 */
package com.draviria.android.feature.hotels.impl.domain.tracking

import com.draviria.android.feature.ancillaries.thirdparty.api.AffilType
import com.draviria.android.feature.hotels.api.domain.IHotelsParams
import com.draviria.android.feature.hotels.api.domain.tracking.IHotelsEventTracker
import com.draviria.android.feature.tracking.event.model.AncillaryDisplayed
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.sender.EventSender

internal class HotelsEventTracker(
    private val factory: HotelsEventFactory,
    private val eventSender: EventSender
) : IHotelsEventTracker {

    /**
     * Type and provider always come from AffilType.Hotel, so only the search source varies between
     * calls; the event carries source.value, not the Source itself.
     */
    override fun trackHotelsWebViewDisplayed(source: Source) {
        eventSender.sendEvent(
            AncillaryDisplayed(
                ancillaryType = AffilType.Hotel.trackingName,
                ancillaryProvider = AffilType.Hotel.trackingProvider,
                searchSource = source.value
            )
        )
    }

    /**
     * Passes the arguments through unchanged; date formatting and the event's fields are decided
     * in the factory.
     */
    override fun trackSearchClicked(hotelParams: IHotelsParams, city: String, adultsCount: Int, childrenCount: Int) {
        eventSender.sendEvent(factory.createSearchClickedEvent(hotelParams, city, adultsCount, childrenCount))
    }
}
