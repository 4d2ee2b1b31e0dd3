/*
 * Tag for the result sort order. It counts as selected only when the sort is neither BEST nor
 * POPULAR. modify writes the tag's stored sort into params, and reset restores the default, which
 * depends on whether the search is aggregated.
 */
package com.draviria.android.feature.search.filtertags.api.domain

import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.feature.search.travelparams.api.TravelParams

class SortTag(travelParams: TravelParams) : SearchTag(SearchTagType.SORT) {
    /**
     * Computed once at construction, so later param changes need a new tag from createNew.
     */
    private val selected: Boolean = shouldBeSelected(travelParams)
    val sortType: SortType = travelParams.sortType

    /**
     * Every other field comes from the TravelParams defaults.
     */
    constructor(sortType: SortType) : this(TravelParams(sortType = sortType))

    override fun modify(travelParams: TravelParams): TravelParams {
        return travelParams.copy(sortType = sortType)
    }

    override fun reset(travelParams: TravelParams): TravelParams {
        // Aggregated searches default to POPULAR and others to BEST, and both count as unselected.
        val sort = if (travelParams.isAggregated) SortType.POPULAR else SortType.BEST

        return travelParams.copy(sortType = sort)
    }

    override fun createNew(travelParams: TravelParams): SortTag {
        return SortTag(travelParams)
    }

    protected fun shouldBeSelected(travelParams: TravelParams): Boolean {
        return travelParams.sortType != SortType.BEST && travelParams.sortType != SortType.POPULAR
    }

    override val isSelected: Boolean
        get() = selected
}
