/*
 * Uses the same mapping as the landing banner view model but is fed by the engine's summary
 * banners. Each emitted list becomes one banner visual through the factory, and link clicks inside
 * it come back through a callback that emits an open-URL navigation action.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.banner.prebooking

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.engine.BannersEngine
import com.draviria.android.booking.model.booking.ui.BookingBannerVisual
import com.draviria.android.booking.model.booking.ui.PreBookingConfigBannersVisualFactory
import com.draviria.android.booking.model.logic.prebooking.Banner
import kotlinx.coroutines.flow.map

internal class SummaryBannerViewModel(
    state: SavedStateHandle,
    private val bannersEngine: BannersEngine,
    private val preBookingConfigBannersVisualFactory: PreBookingConfigBannersVisualFactory
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * Lazy, so the summary flow is wrapped only when first read. The resulting LiveData collects
     * it only while observed.
     */
    val visual: LiveData<BookingBannerVisual> by lazy {
        bannersEngine.summaryBanners
                .map { mapBanners(it) }
                .asLiveData()
    }

    private suspend fun mapBanners(banners: List<Banner>): BookingBannerVisual = preBookingConfigBannersVisualFactory.from(banners) { title, url ->
        onLinkClicked(title, url)
    }

    /**
     * Private, so only the factory callback set up in mapBanners can trigger it.
     */
    private fun onLinkClicked(title: String, url: String) {
        sendNavigationAction(NavigationAction.OpenUrlAction(title, url))
    }

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()

    sealed class NavigationAction : BaseNavigationAction() {
        data class OpenUrlAction(val title: String, val url: String) : NavigationAction()
    }
}
