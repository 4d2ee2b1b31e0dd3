/*
 * Describes loading search tags as a sealed hierarchy, so a when over it covers every case.
 */
package com.draviria.android.feature.search.filtertags.api.di

import com.draviria.android.feature.search.filtertags.api.domain.SearchTag

sealed class AvailableTagsState {
    /**
     * Loading may carry earlier tags while loading, and defaults to an empty set.
     */
    data class Loading(val availableTags: Set<SearchTag> = emptySet()) : AvailableTagsState()
    data class Success(
        val tags: Set<SearchTag>,
        val priceAlertAvailability: PriceAlertAvailability
    ) : AvailableTagsState()
    object Error : AvailableTagsState()
}
