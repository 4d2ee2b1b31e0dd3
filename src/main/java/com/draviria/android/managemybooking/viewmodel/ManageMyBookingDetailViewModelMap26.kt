/*
 * Adapts a flow of banner keys into a flow of strings that carry the banner's highlighted text,
 * which the paired collector resolves for each value.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.CoronavirusBannerKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManageMyBookingDetailViewModelMap26(private val `$receiver`: Flow<CoronavirusBannerKeys?>, val viewModel: ManageMyBookingDetailViewModel) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    `$receiver`.collect(ManageMyBookingDetailViewModelMap26Collector(collector, this))
  }
}
