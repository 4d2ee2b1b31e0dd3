/*
 * Sends passenger list events by asking PassengerDetailsEventFactory for each event and passing it
 * straight to BaseEventHelper.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.core.helper.BaseEventHelper

class PassengerDetailsEventTracker(
    private val factory: PassengerDetailsEventFactory,
    private val eventHelper: BaseEventHelper
) {

    fun onDisplayed(bookingId: Int) {
        eventHelper.sendEvent(factory.createManageMyBookingPassengersDisplayed(bookingId))
    }

    fun onEditInfoClicked(
        bookingId: Int,
        passengerId: Int
    ) {
        eventHelper.sendEvent(factory.createManageMyBookingPassengerEditInfoPressed(bookingId, passengerId))
    }

    /**
     * A manage click is recorded as the manage baggage pressed event for that passenger.
     */
    fun onManageClicked(
        bookingId: Int,
        passengerId: Int
    ) {
        eventHelper.sendEvent(factory.createManageMyBookingPassengerManageBaggagePressed(bookingId, passengerId))
    }
}
