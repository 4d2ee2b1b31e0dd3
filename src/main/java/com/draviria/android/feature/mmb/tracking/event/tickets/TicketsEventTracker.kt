/*
 * Reports the outcome of ticket detail and list requests. Each callback asks the injected factory
 * for the matching event and passes it straight to the event sender. No state is kept between
 * calls.
 */
package com.draviria.android.feature.mmb.tracking.event.tickets

import com.draviria.android.feature.tracking.sender.EventSender

class TicketsEventTracker(
    private val factory: TicketsEventFactory,
    private val eventSender: EventSender,
) {

    fun onDetailRequestSuccess(bookingId: Int) {
        eventSender.sendEvent(factory.createTicketsDetailRequestSuccess(bookingId))
    }

    fun onDetailRequestFailed(bookingId: Int) {
        eventSender.sendEvent(factory.createTicketsDetailRequestFailed(bookingId))
    }

    fun onListRequestSuccess() {
        eventSender.sendEvent(factory.createTicketsListRequestSuccess())
    }

    fun onListRequestFailed() {
        eventSender.sendEvent(factory.createTicketsListRequestFailed())
    }
}
