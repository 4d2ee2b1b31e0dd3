/*
 * A fallback that turns any Throwable into FlightDetails built from an empty list, so the failure
 * itself is ignored.
 */
package com.draviria.android.booking.viewmodel.steps.base

import com.evtevia.skypicker.model.amenities.network.FlightDetails
import io.reactivex.functions.Function

internal object BaseBookingViewModelRequestAmenities1 : Function<Throwable, FlightDetails> {
  override fun apply(it: Throwable) = FlightDetails(emptyList())
}
