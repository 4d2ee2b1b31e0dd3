/*
 * Supplies a banner with visuals built from the flight-check results, and turns a tap on its
 * more-info control into an analytics event plus navigation. The visual stream maps each non-null
 * checkFlights emission through the factory and exposes it as LiveData. A tap calls
 * onMoreInfoClick, which tracks the tap and then sends ShowMoreInfo.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.banner.throwawayinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.engine.CheckFlightsEngine
import com.draviria.android.booking.model.bookflight.ui.throwawayinfo.ThrowAwayBannerVisual
import com.draviria.android.booking.model.bookflight.ui.throwawayinfo.ThrowAwayBannerVisualFactory
import com.draviria.android.booking.tracking.BookingEventTracker
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class ThrowAwayBannerViewModel(
    state: SavedStateHandle,
    private val visualFactory: ThrowAwayBannerVisualFactory,
    private val bookingEventTracker: BookingEventTracker,
    private val checkFlightsEngine: CheckFlightsEngine,
) : BaseViewModel<EmptyArguments>(state) {

    sealed class NavigationAction : BaseNavigationAction() {
        object ShowMoreInfo : NavigationAction()
    }

    /**
     * Built on first access, and asLiveData only collects the flow while an observer is active;
     * null results are filtered out, so the banner keeps its last visual rather than getting an
     * empty one.
     */
    val visual: LiveData<ThrowAwayBannerVisual> by lazy {
        checkFlightsEngine.checkFlights
            .filterNotNull()
            .map(visualFactory::from)
            .asLiveData()
    }

    override fun createDefaultArguments() = EmptyArguments()

    fun onMoreInfoClick() {
        bookingEventTracker.trackBookingWarningMoreInfoButtonTapped()
        sendNavigationAction(NavigationAction.ShowMoreInfo)
    }
}
