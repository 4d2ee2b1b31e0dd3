/*
 * For each booking, emits the result of isCoronavirusBannerToBeDisplayed, given the view model's
 * feature config, remote config and units helper.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.extension.isCoronavirusBannerToBeDisplayed
import kotlinx.coroutines.flow.FlowCollector
import com.evtevia.skypicker.realm.RBooking

class ManageMyBookingDetailViewModelMap24Collector(private val `$this_asFlow`: FlowCollector<Boolean>, private val parent: ManageMyBookingDetailViewModelMap24) : FlowCollector<RBooking?> {
  override suspend fun emit(value: RBooking?) {
    // The view model's three helpers are read on every emission, so each booking is judged against
    // their state at that moment; a null booking fails the cast.
    val it = isCoronavirusBannerToBeDisplayed(value as RBooking, parent.viewModel.featureConfig, parent.viewModel.remoteConfig, parent.viewModel.unitsHelper)
    `$this_asFlow`.emit(it)
  }
}
