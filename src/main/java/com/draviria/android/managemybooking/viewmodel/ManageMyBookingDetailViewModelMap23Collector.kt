/*
 * Emits true only for a booking that is not in the past and has flight services available, and
 * false otherwise.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import com.evtevia.skypicker.realm.RBooking

class ManageMyBookingDetailViewModelMap23Collector(private val `$this_asFlow`: FlowCollector<Boolean>, private val parent: ManageMyBookingDetailViewModelMap23) : FlowCollector<RBooking?> {
  override suspend fun emit(value: RBooking?) {
    // The && stops early, so getAreFlightServicesAvailable runs only when isInPast reports the
    // booking as not past; a null booking fails the cast before either check.
    val it = !parent.viewModel.isInPast(value as RBooking) && parent.viewModel.getAreFlightServicesAvailable(value)
    `$this_asFlow`.emit(it)
  }
}
