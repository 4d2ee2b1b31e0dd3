/*
 * Emits each banner key's highlightedContent, or a bundled depart-within-days string resource when
 * that field is null.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.CoronavirusBannerKeys
import com.skypicker.main.R
import kotlinx.coroutines.flow.FlowCollector

class ManageMyBookingDetailViewModelMap26Collector(private val `$this_asFlow`: FlowCollector<String>, private val parent: ManageMyBookingDetailViewModelMap26) : FlowCollector<CoronavirusBannerKeys?> {
  override suspend fun emit(value: CoronavirusBannerKeys?) {
    // A null key is not handled like a null field: the cast throws instead of using the fallback,
    // so the source must send non-null keys.
    `$this_asFlow`.emit((value as CoronavirusBannerKeys).highlightedContent ?: parent.viewModel.resources.getString(R.string.mobile_mmb_detail_important_info_text_depart_within_days))
  }
}
