/*
 * Turns user actions on the travel documents screens into analytics events. Each public method
 * builds an event with TravelDocumentsEventFactory and hands it to BaseEventHelper.sendEvent, and
 * every send is preceded by a Timber debug line. The three field-change callbacks all go through
 * onPassengerEdit, which tags the value with a Field. The success and failure save callbacks go
 * through onPassengerSaveButtonPressed with a Status. The class holds no state beyond its two
 * collaborators, so the calls need no particular order.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.managemybooking.extension.toTrip
import com.draviria.android.managemybooking.model.PassportInfo
import com.draviria.android.managemybooking.viewmodel.PassportFormViewModel
import com.evtevia.skypicker.logging.event.model.TravelDocumentsPassengerEdit.Field
import com.evtevia.skypicker.logging.event.model.TravelDocumentsPassengerEdit.Field.DOCUMENT_NUMBER
import com.evtevia.skypicker.logging.event.model.TravelDocumentsPassengerEdit.Field.EXPIRATION_DATE
import com.evtevia.skypicker.logging.event.model.TravelDocumentsPassengerEdit.Field.NO_EXPIRATION
import com.evtevia.skypicker.logging.event.model.TravelDocumentsPassengerSaveButtonPressed.Status
import com.evtevia.skypicker.logging.event.model.TravelDocumentsPassengerSaveButtonPressed.Status.FAILED
import com.evtevia.skypicker.logging.event.model.TravelDocumentsPassengerSaveButtonPressed.Status.SUCCESS
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking
import timber.log.Timber

class TravelDocumentsEventTracker(
  private val factory: TravelDocumentsEventFactory,
  private val eventHelper: BaseEventHelper)
{
  fun onPassengerListShown(bookingId: Int) {
    Timber.d("onPassengerListShown()")
    eventHelper.sendEvent(factory.createTravelDocumentsPassengerListShown(bookingId))
  }

  fun onPassengerShown(arguments: PassportFormViewModel.Arguments) {
    Timber.d("onPassengerShown()")
    // The passenger name and booking id come from passportInfo, while the trip is derived from
    // passportType through the toTrip extension.
    eventHelper.sendEvent(
        factory.createTravelDocumentsPassengerShown(
            arguments.passportInfo.name,
            arguments.passportType.toTrip(),
            arguments.passportInfo.bookingId))
  }

  fun onPassengerCancelButtonPressed(bookingId: Int) {
    Timber.d("onPassengerCancelButtonPressed()")
    eventHelper.sendEvent(factory.createTravelDocumentsPassengerCancelButtonPressed(bookingId))
  }

  fun onPassengerSaveButtonPressedWithSuccess(
      trip: ManageMyBooking.Trip?, bookingId: Int) {
    // A successful save has no error message, so null is passed in its place.
    onPassengerSaveButtonPressed(SUCCESS, null, trip, bookingId)
  }

  fun onPassengerSaveButtonPressedWithFailure(
      errorMessage: String?, trip: ManageMyBooking.Trip?, bookingId: Int) {
    onPassengerSaveButtonPressed(FAILED, errorMessage, trip, bookingId)
  }

  fun onNumberChange(passportInfo: PassportInfo) {
    // The document number is sent as it stands in cardno, with no formatting.
    onPassengerEdit(DOCUMENT_NUMBER, passportInfo.cardno, passportInfo.bookingId)
  }

  fun onExpirationDateChange(passportInfo: PassportInfo) {
    // The expiration goes through the factory's formatter first, so the event receives a String
    // value.
    onPassengerEdit(
        EXPIRATION_DATE, factory.createFormattedExpirationDate(passportInfo.expiration),
        passportInfo.bookingId)
  }

  fun onNoExpirationSwitchChange(passportInfo: PassportInfo) {
    // The switch state is sent as the text that toString() gives for hasNoExpiration.
    onPassengerEdit(
        NO_EXPIRATION,
        passportInfo.hasNoExpiration.toString(), passportInfo.bookingId)
  }

  fun onLeft(bookingId: Int) {
    Timber.d("onLeft()")
    eventHelper.sendEvent(factory.createTravelDocumentsLeft(bookingId))
  }

  /**
   * Shared sink for the three field-change callbacks. Callers can also use it directly to send an
   * edit for any other Field.
   */
  fun onPassengerEdit(field: Field, value: String, bookingId: Int) {
    Timber.d("onPassengerEdit(): %s", field)
    eventHelper.sendEvent(
        factory.createTravelDocumentsPassengerEdit(field, value, bookingId))
  }

  /**
   * errorMessage and trip may both be null and are passed to the factory unchanged.
   */
  fun onPassengerSaveButtonPressed(
      status: Status, errorMessage: String?, trip: ManageMyBooking.Trip?, bookingId: Int) {
    Timber.d("onPassengerSaveButtonPressed(): status: %s", status)
    eventHelper.sendEvent(factory.createTravelDocumentsPassengerSaveButtonPressed(
        status, errorMessage, trip, bookingId))
  }
}
