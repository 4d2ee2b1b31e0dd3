/*
 * Emits each banner key's content text, or a bundled last-minute-changes string resource when
 * content is null.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.CoronavirusBannerKeys
import com.skypicker.main.R
import kotlinx.coroutines.flow.FlowCollector

class ManageMyBookingDetailViewModelMap25Collector(private val `$this_asFlow`: FlowCollector<String>, private val parent: ManageMyBookingDetailViewModelMap25) : FlowCollector<CoronavirusBannerKeys?> {
  override suspend fun emit(value: CoronavirusBannerKeys?) {
    // The fallback is read from the view model's resources on each emission where content is null,
    // but a null key fails the cast instead of using the fallback.
    `$this_asFlow`.emit((value as CoronavirusBannerKeys).content ?: parent.viewModel.resources.getString(R.string.mobile_mmb_detail_important_info_text_last_minute_changes))
  }
}
