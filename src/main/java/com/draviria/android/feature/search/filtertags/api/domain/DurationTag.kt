/*
 * Holds the maximum duration and stopover bounds of a search as a filter tag, read from travel
 * parameters or built from plain values through the secondary constructor. modify writes the three
 * values back and reset restores 60, 0 and 24. The tag counts as selected when any value differs
 * from those defaults.
 */
package com.draviria.android.feature.search.filtertags.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.feature.search.travelparams.api.TravelParams

class DurationTag(travelParams: TravelParams) : SearchTag(type = SearchTagType.DURATION) {

    override val isSelected: Boolean = shouldBeSelected(travelParams)
    val duration: Int = travelParams.filters.maxFlyDuration
    val stopoverFrom: Int = travelParams.filters.stopoverFrom
    val stopoverTo: Int = travelParams.filters.stopoverTo

    /**
     * These defaults must match reset and shouldBeSelected, or a tag built with no arguments would
     * report itself selected.
     */
    constructor(
        duration: Int = 60,
        stopoverFrom: Int = 0,
        stopoverTo: Int = 24
    ) : this(
        TravelParams(
            filters = TravelFilters(
                maxFlyDuration = duration,
                stopoverFrom = stopoverFrom,
                stopoverTo = stopoverTo
            )
        )
    )


    override fun modify(travelParams: TravelParams): TravelParams = travelParams.copy(
        filters = travelParams.filters.copy(
            maxFlyDuration = duration,
            stopoverFrom = stopoverFrom,
            stopoverTo = stopoverTo
        )
    )

    override fun reset(travelParams: TravelParams): TravelParams = travelParams.copy(
        filters = travelParams.filters.copy(
            maxFlyDuration = 60,
            stopoverFrom = 0,
            stopoverTo = 24
        )
    )

    override fun createNew(travelParams: TravelParams): DurationTag {
        return DurationTag(travelParams)
    }

    /**
     * Any single value off its default selects the tag; for example stopoverTo 12 alone is enough.
     */
    protected fun shouldBeSelected(travelParams: TravelParams): Boolean =
        travelParams.filters.maxFlyDuration != 60 ||
            travelParams.filters.stopoverFrom != 0 ||
            travelParams.filters.stopoverTo != 24

    companion object {
    }
}
