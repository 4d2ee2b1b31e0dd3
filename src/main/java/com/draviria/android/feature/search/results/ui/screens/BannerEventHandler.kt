/*
 * Adapts a banners view model and a context into a plain BannerEvent callback, so each invocation
 * passes the event to handeBannerEvent together with both.
 */
package com.draviria.android.feature.search.results.ui.screens

import android.content.Context
import com.draviria.android.feature.search.results.ui.screens.banner.BannerEvent
import com.draviria.android.feature.search.results.ui.viewmodel.BannersViewModel
import kotlin.Unit

private class BannerEventHandler(
    private val bannersViewModel: BannersViewModel,
    private val context: Context,
) : (BannerEvent) -> Unit {
    override fun invoke(event: BannerEvent) {
        handeBannerEvent(bannersViewModel, context, event)
    }
}
