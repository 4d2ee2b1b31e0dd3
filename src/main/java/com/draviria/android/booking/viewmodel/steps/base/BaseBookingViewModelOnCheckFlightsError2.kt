/*
 * Shows the connection error alert and, on the user's response, only tracks it, so no request is
 * retried.
 */
package com.draviria.android.booking.viewmodel.steps.base

import io.reactivex.functions.Action

internal class BaseBookingViewModelOnCheckFlightsError2(
  private val viewModel: BaseBookingViewModel
) : Action {
  override fun run() {
    viewModel.dialogs.showConnectionErrorAlert {
      viewModel.trackGeneralUserResponse()
    }
  }
}
