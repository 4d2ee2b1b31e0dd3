/*
 * Builds the option-chosen tracking event for the changes and cancellation list, with one method
 * each for refund, cancellation and itinerary change, each pairing its fixed option with the
 * caller's position.
 */
package com.draviria.android.managemybooking.tracking

import com.evtevia.skypicker.logging.event.model.ManageMyBookingChangesAndCancellationOptionChosen
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking

/**
 * Holds no state and sends nothing; ChangeAndCancellationEventTracker delivers the events it
 * builds.
 */
class ChangeAndCancellationEventFactory {

    fun createManageMyBookingChangesAndCancellationOptionChosenRefund(position: Int) = ManageMyBookingChangesAndCancellationOptionChosen(ManageMyBooking.ChangesAndCancellationOption.REFUND, position)

    fun createManageMyBookingChangesAndCancellationOptionChosenCancellation(position: Int) = ManageMyBookingChangesAndCancellationOptionChosen(ManageMyBooking.ChangesAndCancellationOption.CANCELLATION, position)

    fun createManageMyBookingChangesAndCancellationOptionChosenChangeItinerary(position: Int) = ManageMyBookingChangesAndCancellationOptionChosen(ManageMyBooking.ChangesAndCancellationOption.CHANGE_ITINERARY, position)
}
