/*
 * Supplies the important-baggage banner's visual from the check-flights engine, and turns a
 * more-info tap into a navigation action carrying the priority-boarding flag. The visual stream
 * skips null results and results whose flight list is null or empty, and builds a visual from each
 * remaining one through the factory. The click handler does not use that stream; it reads the
 * engine's current value at the moment of the tap.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.banner.importantbaggageinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.engine.CheckFlightsEngine
import com.draviria.android.booking.model.bookflight.ui.importantbaggageinfo.ImportantBaggageBannerVisual
import com.draviria.android.booking.model.bookflight.ui.importantbaggageinfo.ImportantBaggageBannerVisualFactory

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class ImportantBaggageBannerViewModel(
    state: SavedStateHandle,
    private val visualFactory: ImportantBaggageBannerVisualFactory,
    private val checkFlightsEngine: CheckFlightsEngine
) : BaseViewModel<EmptyArguments>(state) {

    sealed class NavigationAction : BaseNavigationAction() {
        data class ShowMoreInfo(val isPriorityBoarding: Boolean) : NavigationAction()
    }

    /**
     * Built lazily on first access; asLiveData collects the flow only while the LiveData has
     * active observers.
     */
    val visual: LiveData<ImportantBaggageBannerVisual> by lazy {
        checkFlightsEngine.checkFlights
            .filterNotNull()
            .filter {
                it.flights?.isNotEmpty() == true // at least one flight loaded
            }
            .map { visualFactory.from(it) }
            .asLiveData()
    }

    /**
     * If the engine's current value is null, nothing is sent; otherwise the flag comes from that
     * snapshot, even when its flight list is empty.
     */
    fun onMoreInfoClick() {
        checkFlightsEngine.checkFlights.value
            ?.let { NavigationAction.ShowMoreInfo(isPriorityBoarding = it.isPriorityBoarding) }
            ?.also { sendNavigationAction(it) }
    }

    override fun createDefaultArguments() = EmptyArguments()
}
