/*
 * Declares how another feature opens search detail. The caller packs what the screen needs into
 * Detail, and createDetail returns the Fragment to show.
 */
package com.draviria.android.feature.search.detail.api.di

import androidx.fragment.app.Fragment
import com.draviria.android.feature.search.filtertags.api.domain.SearchTagType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary

/**
 * Navigation contract for moving to a Search Detail feature.
 */
interface ISearchDetailNavContracts {
    /**
     * Carries the itinerary with its index and search session id, plus tag choices and add-bags
     * banner state.
     */
    data class Detail(
        val itinerary: TravelItinerary,
        val travelParams: TravelParams,
        val availableTags: List<SearchTagType>,
        val selectedTags: List<SearchTagType>,
        val isAddBagsBannerAvailable: Boolean,
        val isAddBagsBannerApplied: Boolean,
        val searchSessionId: String,
        val itineraryIndex: Int
    )

    fun createDetail(detail: Detail): Fragment
}
