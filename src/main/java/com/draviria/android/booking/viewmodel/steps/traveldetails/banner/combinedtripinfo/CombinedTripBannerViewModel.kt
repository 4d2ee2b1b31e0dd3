/*
 * Supplies the combined-trip banner by watching the check-flights result stream. It drops null
 * results and results without flights, turns each remaining result into a banner visual through
 * the factory, and exposes it as LiveData. A tap on more info goes out as a one-off navigation
 * action rather than as state.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.banner.combinedtripinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.engine.CheckFlightsEngine
import com.draviria.android.booking.model.bookflight.ui.combinedtripinfo.CombinedTripBannerVisual
import com.draviria.android.booking.model.bookflight.ui.combinedtripinfo.CombinedTripBannerVisualFactory

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class CombinedTripBannerViewModel(
    state: SavedStateHandle,
    private val visualFactory: CombinedTripBannerVisualFactory,
    private val checkFlightsEngine: CheckFlightsEngine
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * Built lazily, so the flow is set up only on first access; the value stays null until a
     * result with at least one flight arrives.
     */
    val visual: LiveData<CombinedTripBannerVisual?> by lazy {
        checkFlightsEngine.checkFlights
            .filterNotNull()
            .filter { it.flights.isNotEmpty() }
            .map { visualFactory.from(it) }
            .asLiveData()
    }

    fun onMoreInfoClick() {
        sendNavigationAction(NavigationAction.ShowMoreInfo)
    }

    sealed class NavigationAction : BaseNavigationAction() {
        object ShowMoreInfo : NavigationAction()
    }

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()
}
