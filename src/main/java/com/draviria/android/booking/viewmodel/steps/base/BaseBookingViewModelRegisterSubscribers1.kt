/*
 * A predicate over check-flights responses, returning true only when the response is not empty.
 */
package com.draviria.android.booking.viewmodel.steps.base

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import io.reactivex.functions.Predicate

internal object BaseBookingViewModelRegisterSubscribers1 : Predicate<CheckFlightsResponse> {
  /**
   * An empty response yields false, so it is rejected.
   */
  override fun test(it: CheckFlightsResponse) = !it.isEmpty
}
