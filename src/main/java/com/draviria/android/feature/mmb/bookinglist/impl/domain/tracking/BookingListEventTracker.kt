/*
 * Turns a shown list into an event through the factory and hands the event to the sender.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.domain.tracking

import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.SortedBookingsVisuals
import com.draviria.android.feature.tracking.sender.EventSender

internal class BookingListEventTracker(
    private val eventFactory: BookingListEventFactory,
    private val eventSender: EventSender,
) {

    /**
     * Sends one event per call; the caller decides how often to call it.
     */
    fun onListDisplayed(bookings: SortedBookingsVisuals) {
        eventSender.sendEvent(eventFactory.createListDisplayed(bookings))
    }
}
