/*
 * Builds the tracking events for ticket detail and ticket list requests, each marked with a
 * SUCCESS or FAILED status. Detail events also carry the booking id, while list events carry only
 * the status. The factory holds no state, so one instance can serve any number of calls.
 */
package com.draviria.android.feature.mmb.tracking.event.tickets

import com.draviria.android.feature.tracking.event.model.TicketsDetailRequest
import com.draviria.android.feature.tracking.event.model.TicketsListRequest
import com.draviria.android.feature.tracking.event.model.enums.ManageMyBooking

class TicketsEventFactory {

    fun createTicketsDetailRequestSuccess(bookingId: Int) = TicketsDetailRequest(
        bookingId = bookingId,
        status = ManageMyBooking.Status.SUCCESS
    )

    fun createTicketsDetailRequestFailed(bookingId: Int) = TicketsDetailRequest(
        bookingId = bookingId,
        status = ManageMyBooking.Status.FAILED
    )

    fun createTicketsListRequestSuccess() = TicketsListRequest(status = ManageMyBooking.Status.SUCCESS)

    fun createTicketsListRequestFailed() = TicketsListRequest(status = ManageMyBooking.Status.FAILED)
}
