/*
 * Builds the analytics event objects for the trip services screen. One method makes the displayed
 * event, and five make an option-chosen event, each pairing a fixed ManageMyBooking.TripService
 * constant with the booking id. The factory holds no state. TripServicesEventTracker calls it and
 * sends the results.
 */
package com.draviria.android.managemybooking.tracking

import com.evtevia.skypicker.logging.event.model.ManageMyBookingTripServiceOptionChosen
import com.evtevia.skypicker.logging.event.model.ManageMyBookingTripServicesDisplayed
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.TripService.CAR_RENTAL
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.TripService.HOTEL
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.TripService.LOUNGE
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.TripService.PARKING
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.TripService.TRANSPORTATION

class TripServicesEventFactory
{
  // Only the booking id is recorded when the screen is displayed.
  fun createManageMyBookingTripServicesDisplayed(bookingId: Int) =
      ManageMyBookingTripServicesDisplayed(bookingId)

  // The five option methods differ only in the TripService constant. For example, a hotel choice
  // on booking 42 yields ManageMyBookingTripServiceOptionChosen(HOTEL, 42).
  fun createManageMyBookingTripServiceOptionChosenCarRental(bookingId: Int) =
      ManageMyBookingTripServiceOptionChosen(CAR_RENTAL, bookingId)

  fun createManageMyBookingTripServiceOptionChosenHotel(bookingId: Int) =
      ManageMyBookingTripServiceOptionChosen(HOTEL, bookingId)

  fun createManageMyBookingTripServiceOptionChosenLounge(bookingId: Int) =
      ManageMyBookingTripServiceOptionChosen(LOUNGE, bookingId)

  fun createManageMyBookingTripServiceOptionChosenParking(bookingId: Int) =
      ManageMyBookingTripServiceOptionChosen(PARKING, bookingId)

  fun createManageMyBookingTripServiceOptionChosenTransportation(bookingId: Int) =
      ManageMyBookingTripServiceOptionChosen(TRANSPORTATION, bookingId)
}
