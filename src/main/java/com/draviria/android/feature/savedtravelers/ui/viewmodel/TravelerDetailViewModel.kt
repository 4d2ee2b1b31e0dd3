/*
 * Shows one saved traveler's details. The traveler is looked up by the id in Arguments, mapped to
 * a detail visual, and exposed as a state flow. A display event is reported with the source from
 * Arguments.
 */
package com.draviria.android.feature.savedtravelers.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.savedtravelers.api.ISavedTravelersEventTracker
import com.draviria.android.feature.savedtravelers.api.ITravelerFacade
import com.draviria.android.feature.savedtravelers.ui.connector.SaveTravelerEmitter
import com.draviria.android.feature.savedtravelers.ui.model.TravelerDetailVisual
import com.draviria.android.feature.savedtravelers.ui.model.TravelerVisualFactory
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Only the event tracker and visual factory are kept as fields. The other dependencies go straight
 * to the base class. The tracker is also passed up as its event tracker.
 */
class TravelerDetailViewModel(
    state: SavedStateHandle,
    networkHelper: NetworkHelper,
    saveTravelerEmitter: SaveTravelerEmitter,
    travelerFacade: ITravelerFacade,
    dispatchers: Dispatchers,
    private val savedTravelersEventTracker: ISavedTravelersEventTracker,
    private val travelerVisualFactory: TravelerVisualFactory,
) : BaseTravelerDetailViewModel<TravelerDetailViewModel.Arguments>(
    state = state,
    dispatchers = dispatchers,
    travelerFacade = travelerFacade,
    eventTracker = savedTravelersEventTracker,
    networkHelper = networkHelper,
    saveTravelerEmitter = saveTravelerEmitter,
) {

    /**
     * Every traveler emitted by the facade is rebuilt into a fresh visual. Null is passed to
     * stateIn as the starting value, so observers must handle a missing visual.
     */
    val visual: StateFlow<TravelerDetailVisual?> = travelerFacade.getTraveler(arguments.id)
        .map { travelerVisualFactory.createDetailFromTraveler(it) }
        .stateIn(null)

    override fun onTravelerDisplayed() {
        // This reports a co-traveler display and tags it with the source the screen was opened
        // from.
        savedTravelersEventTracker.trackSavedTravelersDisplayedCoTraveler(source = arguments.source)
    }

    /**
     * The id picks the traveler loaded in visual, and the source tags the display event.
     */
    data class Arguments(
        override val id: String,
        override val source: Source,
    ) : DetailArguments()
}
