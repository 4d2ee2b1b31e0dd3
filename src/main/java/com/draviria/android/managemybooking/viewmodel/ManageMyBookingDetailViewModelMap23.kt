/*
 * Adapts a nullable booking flow into a Boolean flow whose values the paired collector computes
 * from each booking, only once the flow is collected.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.evtevia.skypicker.realm.RBooking

class ManageMyBookingDetailViewModelMap23(private val `$receiver`: Flow<RBooking?>, val viewModel: ManageMyBookingDetailViewModel) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    `$receiver`.collect(ManageMyBookingDetailViewModelMap23Collector(collector, this))
  }
}
