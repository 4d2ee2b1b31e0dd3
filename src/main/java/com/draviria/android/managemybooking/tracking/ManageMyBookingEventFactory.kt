/*
 * Builds the list screen and button press events for the booking list by passing each argument
 * straight to the event constructor, with no checks; ManageMyBookingEventTracker calls it and
 * sends what it returns.
 */
package com.draviria.android.managemybooking.tracking

import com.evtevia.skypicker.logging.event.model.ManageMyBookingButtonPressed
import com.evtevia.skypicker.logging.event.model.ManageMyBookingListDisplayed
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.ListScreenType

class ManageMyBookingEventFactory {

    fun createManageMyBookingListDisplayed(
        type: ListScreenType,
        bookingIds: ArrayList<Int>,
        min: Int?,
        max: Int?
    ): ManageMyBookingListDisplayed = ManageMyBookingListDisplayed(type, bookingIds, min, max)

    fun createManageMyBookingButtonPressed(
        button: ManageMyBookingButtonPressed.Button,
        type: ListScreenType
    ): ManageMyBookingButtonPressed = ManageMyBookingButtonPressed(button, type)
}
