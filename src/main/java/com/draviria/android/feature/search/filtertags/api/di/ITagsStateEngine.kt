/*
 * Defines the engine the filter-tag UI talks to. It exposes search context, tag availability and
 * price alert status, the last two as StateFlows that collectors observe. Selection and price
 * alert events come back in as calls.
 */
package com.draviria.android.feature.search.filtertags.api.di

import com.draviria.android.feature.search.filtertags.api.domain.SearchTag
import com.draviria.android.feature.search.filtertags.api.domain.TagCloud
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.Itinerary
import kotlinx.coroutines.flow.StateFlow

interface ITagsStateEngine {

    val cachedItineraries: List<Itinerary>
    val travelParams: TravelParams
    val searchFingerprint: String?
    val availableTagsState: StateFlow<AvailableTagsState>
    val tagCloud: TagCloud
    val priceAlertCreationState: StateFlow<PriceAlertCreationState>

    fun selectTag(tag: SearchTag)
    fun unselectTag(tag: SearchTag)

    fun onPriceAlertCreate(createdPriceAlertId: String)
    fun onPriceAlertDelete()

    /**
     * Created carries an alert id, while NotCreated holds no data, so one object serves every use.
     */
    sealed interface PriceAlertCreationState {
        object NotCreated : PriceAlertCreationState

        data class Created(val id: String) : PriceAlertCreationState
    }
}
