/*
 * Forwards each booking event to the event sender after the factory converts it. An
 * initialization-start event also sends a separate Firebase event first.
 */
package com.draviria.android.feature.booking.tracking.booking

import com.draviria.android.feature.booking.tracking.api.BookingEvent
import com.draviria.android.feature.booking.tracking.api.IBookingEventTracker
import com.draviria.android.feature.booking.tracking.booking.factory.BookingEventFactory
import com.draviria.android.feature.tracking.event.model.FirebaseBookingInitializationStarted
import com.draviria.android.feature.tracking.sender.EventSender

internal class BookingEventTracker(
    private val eventSender: EventSender,
    private val bookingEventFactory: BookingEventFactory
) : IBookingEventTracker {

    override fun track(event: BookingEvent) {
        when (event) {
            is BookingEvent.InitializationStarted -> {
                // Sent before the factory-built event, so an initialization start produces two
                // sends in this order.
                eventSender.sendEvent(FirebaseBookingInitializationStarted())
            }
            else -> Unit
        }

        // Runs for every event, including InitializationStarted.
        eventSender.sendEvent(bookingEventFactory.create(event))
    }
}
