/*
 * Adapts a journey flow into a flow of service lists, where the view model builds one list for
 * each journey through the paired collector.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.ui.ServiceVisual
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.evtevia.skypicker.realm.RJourney

class ManageMyBookingDetailViewModelMap21(private val `$receiver`: Flow<RJourney>, val viewModel: ManageMyBookingDetailViewModel) : Flow<List<ServiceVisual>> {
  /**
   * Nothing runs until this is collected, and each call to collect subscribes to the source again.
   */
  override suspend fun collect(collector: FlowCollector<List<ServiceVisual>>) {
    `$receiver`.collect(ManageMyBookingDetailViewModelMap21Collector(collector, this))
  }
}
