/*
 * Shows the booking error alert, and when the user responds it tracks that response and then
 * reruns the initial requests.
 */
package com.draviria.android.booking.viewmodel.steps.base

import io.reactivex.functions.Action

internal class BaseBookingViewModelOnCheckFlightsError1(
  private val viewModel: BaseBookingViewModel
) : Action {
  override fun run() {
    viewModel.dialogs.showBookingErrorAlert {
      viewModel.trackGeneralUserResponse()
      viewModel.makeInitialRequests()
    }
  }
}
