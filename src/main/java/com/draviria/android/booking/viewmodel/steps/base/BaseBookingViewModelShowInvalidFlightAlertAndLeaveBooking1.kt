/*
 * Shows the invalid-flight alert, passing on whether the flight is sold out. Once the user
 * responds, it tracks that response and leaves the booking with reason INVALID_FLIGHTS.
 */
package com.draviria.android.booking.viewmodel.steps.base

import com.evtevia.skypicker.logging.event.model.BookingErrorShown
import io.reactivex.functions.Action

internal class BaseBookingViewModelShowInvalidFlightAlertAndLeaveBooking1(
  private val viewModel: BaseBookingViewModel,
  private val isSoldOut: Boolean) : Action {
  override fun run() {
    viewModel.dialogs.showFlightInvalidAlert(isSoldOut) {
      viewModel.trackGeneralUserResponse()
      viewModel.leaveBooking(BookingErrorShown.Reason.INVALID_FLIGHTS)
    }
  }
}
