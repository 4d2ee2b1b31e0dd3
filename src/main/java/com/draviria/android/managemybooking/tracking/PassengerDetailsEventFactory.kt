/*
 * Wraps booking and passenger ids into the passenger list events, passing them to the constructors
 * unchanged and in the order they arrive.
 */
package com.draviria.android.managemybooking.tracking

import com.evtevia.skypicker.logging.event.model.ManageMyBookingPassengerEditInfoPressed
import com.evtevia.skypicker.logging.event.model.ManageMyBookingPassengerManageBaggagePressed
import com.evtevia.skypicker.logging.event.model.ManageMyBookingPassengersListDisplayed

class PassengerDetailsEventFactory {

    fun createManageMyBookingPassengersDisplayed(bookingId: Int): ManageMyBookingPassengersListDisplayed =
        ManageMyBookingPassengersListDisplayed(bookingId)

    /**
     * Both pressed events take bookingId first and passengerId second, the same order as these
     * parameters.
     */
    fun createManageMyBookingPassengerEditInfoPressed(
        bookingId: Int,
        passengerId: Int
    ): ManageMyBookingPassengerEditInfoPressed =
        ManageMyBookingPassengerEditInfoPressed(bookingId, passengerId)

    fun createManageMyBookingPassengerManageBaggagePressed(
        bookingId: Int,
        passengerId: Int
    ): ManageMyBookingPassengerManageBaggagePressed =
        ManageMyBookingPassengerManageBaggagePressed(bookingId, passengerId)
}
