/*
 * View model that exposes the itinerary summary as LiveData. It takes the trip engine's itinerary
 * flow, drops empty itineraries, and has the factory turn each remaining itinerary into a summary
 * visual.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.engine.TripInfoEngine
import com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual
import com.draviria.android.booking.model.ui.steps.traveldetails.factory.ItinerarySummaryVisualFactory

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ItinerarySummaryViewModel(
    state: SavedStateHandle,
    private val itineraryVisualFactory: ItinerarySummaryVisualFactory,
    private val tripInfoEngine: TripInfoEngine
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * Built lazily on first access; asLiveData collects the flow only while the LiveData has
     * active observers.
     */
    val visual: LiveData<ItinerarySummaryVisual> by lazy {
        tripInfoEngine.travelItinerary
            .filter { !it.isEmpty() }
            .map { itineraryVisualFactory.createSummaryVisual(it) }
            .asLiveData()
    }

    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()
}
