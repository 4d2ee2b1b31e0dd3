/*
 * Receives each journey and sends the view model's generated service list for it downstream, one
 * list per journey.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.ui.ServiceVisual
import kotlinx.coroutines.flow.FlowCollector
import com.evtevia.skypicker.realm.RJourney

class ManageMyBookingDetailViewModelMap21Collector(private val `$this_asFlow`: FlowCollector<List<ServiceVisual>>, private val parent: ManageMyBookingDetailViewModelMap21) : FlowCollector<RJourney?> {
  override suspend fun emit(value: RJourney?) {
    // The source must not send null, because the cast to RJourney throws on null and ends the flow
    // with an exception.
    `$this_asFlow`.emit(parent.viewModel.generateServices(value as RJourney))
  }
}
