/*
 * Holds the itinerary detail screen state as a read-only StateFlow of ItineraryVisual, which
 * starts empty until setItinerary replaces it with a model built by ItineraryVisualFactory.
 * Creating default arguments throws MissingArgumentsException.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.utils.EmptyArguments
import com.draviria.android.shared.utils.StringValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ItineraryDetailViewModel internal constructor(
    state: SavedStateHandle,
    private val visualFactory: ItineraryVisualFactory
) : BaseViewModel<EmptyArguments>(state) {

    private val _visual = MutableStateFlow(ItineraryVisual())
    val visual: StateFlow<ItineraryVisual> = _visual.asStateFlow()

    override fun createDefaultArguments(): EmptyArguments = throw MissingArgumentsException()

    fun setItinerary(itinerary: TravelItinerary) {
        _visual.value = visualFactory.create(itinerary)
    }

    /**
     * Returns null for an index outside the built sectors, including every index before
     * setItinerary while the list is empty.
     */
    fun getTitle(sectorIndex: Int): StringValue? {
        return _visual.value.sectors.getOrNull(sectorIndex)?.sectorTitle
    }
}
