/*
 * Adapts a nullable booking flow into a Boolean flow that decides for each booking whether the
 * coronavirus banner should show.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.evtevia.skypicker.realm.RBooking

class ManageMyBookingDetailViewModelMap24(private val `$receiver`: Flow<RBooking?>, val viewModel: ManageMyBookingDetailViewModel) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    `$receiver`.collect(ManageMyBookingDetailViewModelMap24Collector(collector, this))
  }
}
