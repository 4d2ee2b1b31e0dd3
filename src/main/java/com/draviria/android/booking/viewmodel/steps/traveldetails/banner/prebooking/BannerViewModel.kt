/*
 * Turns the landing banners emitted by the banners engine into a single banner visual for the
 * screen. Each emitted list goes through the visual factory, which is handed a link callback. When
 * that callback fires, the view model emits an open-URL navigation action carrying the link's
 * title and URL.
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
import com.draviria.android.booking.network.prebooking.PreBookingResponse
import com.draviria.android.booking.repository.PreBookingConfigRepository
import kotlinx.coroutines.flow.map

class BannerViewModel(
    state: SavedStateHandle,
    private val bannersEngine: BannersEngine,
    private val preBookingConfigRepository: PreBookingConfigRepository,
    private val preBookingConfigBannersVisualFactory: PreBookingConfigBannersVisualFactory
) : BaseViewModel<EmptyArguments>(state) {

    private val preBookingResponse: LiveData<PreBookingResponse> by lazy {
        preBookingConfigRepository.preBookingResponse.asLiveData()
    }

    /**
     * Built lazily, so the engine flow is only wrapped on first access. asLiveData collects it
     * while the LiveData has active observers, and each new banner list replaces the previous
     * visual.
     */
    val visual: LiveData<BookingBannerVisual> by lazy {
        bannersEngine.landingBanners
            .map { mapBanners(it) }
            .asLiveData()
    }

    /**
     * Private and reached only through the callback passed to the factory in mapBanners, so a
     * click inside the rendered visual becomes a navigation action.
     */
    private fun onLinkClicked(title: String, url: String) {
        sendNavigationAction(
            NavigationAction.OpenUrlAction(title, url)
        )
    }

    private suspend fun mapBanners(banners: List<Banner>): BookingBannerVisual = preBookingConfigBannersVisualFactory.from(banners) { title, url ->
        onLinkClicked(title, url)
    }

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()

    sealed class NavigationAction : BaseNavigationAction() {
        data class OpenUrlAction(val title: String, val url: String) : NavigationAction()
    }
}
