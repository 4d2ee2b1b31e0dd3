/*
 * Maps each trip services interaction to a single factory call and sends the result through
 * BaseEventHelper. There is one method for the screen display and one for each service option. The
 * tracker keeps no state beyond its collaborators.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.core.helper.BaseEventHelper

class TripServicesEventTracker(private val factory: TripServicesEventFactory,
    private val eventHelper: BaseEventHelper)
{
  /**
   * Unlike the travel documents tracker, these methods write no Timber log line before sending.
   */
  fun onDisplayed(bookingId: Int) {
    eventHelper.sendEvent(factory.createManageMyBookingTripServicesDisplayed(bookingId))
  }

  fun onCarRentalChosen(bookingId: Int) {
    eventHelper.sendEvent(factory.createManageMyBookingTripServiceOptionChosenCarRental(bookingId))
  }

  fun onHotelChosen(bookingId: Int) {
    eventHelper.sendEvent(factory.createManageMyBookingTripServiceOptionChosenHotel(bookingId))
  }

  fun onLoungeChosen(bookingId: Int) {
    eventHelper.sendEvent(factory.createManageMyBookingTripServiceOptionChosenLounge(bookingId))
  }

  fun onParkingChosen(bookingId: Int) {
    eventHelper.sendEvent(factory.createManageMyBookingTripServiceOptionChosenParking(bookingId))
  }

  fun onTransportationChosen(bookingId: Int) {
    eventHelper.sendEvent(
        factory.createManageMyBookingTripServiceOptionChosenTransportation(bookingId))
  }
}
