/*
 * Converts the feature's BookingEvent values into the shared Event model. create picks the case: a
 * url change becomes a UrlChangedEvent that carries only the new url, and the initialization
 * signal becomes a new InitializationStartedEvent.
 */
package com.draviria.android.feature.booking.tracking.booking.factory

import com.draviria.android.feature.booking.tracking.api.BookingEvent
import com.draviria.mobile.events.booking.general.InitializationStartedEvent
import com.draviria.mobile.events.booking.webview.UrlChangedEvent
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType

internal class BookingEventFactory {

    /**
     * The when has no else branch, so a new BookingEvent case will not compile until it is mapped
     * here.
     */
    fun create(event: BookingEvent): Event = when (event) {
        is BookingEvent.UrlChanged -> createWebViewUrlChanged(event)
        // Matched by equality, not by type, because this case carries no data.
        BookingEvent.InitializationStarted -> createBookingInitializationStartedEvent()
    }

    /**
     * Only url comes from the event. The other fields are fixed constants, so tierMarketing is
     * always -1 and tripType always Oneway.
     */
    private fun createWebViewUrlChanged(event: BookingEvent.UrlChanged): UrlChangedEvent = UrlChangedEvent(
        bookingSessionId = "",
        hasVirtualInterlining = false,
        searchSessionId = null,
        tierMarketing = -1,
        tripType = TripType.Oneway,
        url = event.url,
    )

    @Suppress("FunctionOnlyReturningConstant")
    private fun createBookingInitializationStartedEvent(): Event = InitializationStartedEvent()
}
