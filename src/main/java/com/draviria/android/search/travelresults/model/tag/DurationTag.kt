/*
 * Carries the maximum flight duration and the stopover range between travel params and the tag,
 * filling any null filter with its default bound. modify copies the three values back into the
 * filters, and reset puts the bounds back. The tag counts as selected when any stored value is
 * non-null and differs from its bound, decided once at construction.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.model.TravelParams
import com.skypicker.main.R

class DurationTag(travelParams: TravelParams) : SearchTag(SearchTagType.DURATION, R.string.mobile_search_tags_duration) {

    companion object {
        /**
         * These bounds serve both as defaults for null filters and as reset values; a filter equal
         * to its bound does not count as set.
         */
        const val MIN_FROM_FLY_DURATION = 1
        const val MAX_TO_FLY_DURATION = 60
        const val MIN_FROM_STOPOVER_DURATION = 0
        const val MAX_TO_STOPOVER_DURATION = 25
    }

    /**
     * Builds params from plain values, which all default to the bounds and so give an unselected
     * tag.
     */
    @Suppress("UNUSED")
    constructor(duration: Int = MAX_TO_FLY_DURATION, stopoverFrom: Int = MIN_FROM_STOPOVER_DURATION, stopoverTo: Int = MAX_TO_STOPOVER_DURATION) : this(
        TravelParams(
            filters = TravelFilters(
                maxFlyDuration = duration,
                stopoverFrom = stopoverFrom,
                stopoverTo = stopoverTo
            )
        )
    ) {}

    /**
     * A null filter reads as its bound, so a null and an explicit default look the same here.
     */
    val duration: Int = travelParams.filters.maxFlyDuration ?: MAX_TO_FLY_DURATION
    val stopoverFrom: Int = travelParams.filters.stopoverFrom ?: MIN_FROM_STOPOVER_DURATION
    val stopoverTo: Int = travelParams.filters.stopoverTo ?: MAX_TO_STOPOVER_DURATION

    private val selected = shouldBeSelected(travelParams)

    override fun isSelected() = selected

    override fun modify(travelParams: TravelParams): TravelParams = travelParams.copy(
        filters = travelParams.filters.copy(
            maxFlyDuration = duration,
            stopoverFrom = stopoverFrom,
            stopoverTo = stopoverTo
        )
    )

    override fun reset(travelParams: TravelParams): TravelParams = travelParams.copy(
        filters = travelParams.filters.copy(
            maxFlyDuration = MAX_TO_FLY_DURATION,
            stopoverFrom = MIN_FROM_STOPOVER_DURATION,
            stopoverTo = MAX_TO_STOPOVER_DURATION
        )
    )

    override fun createNew(travelParams: TravelParams): DurationTag = DurationTag(travelParams)

    override fun shouldBeSelected(travelParams: TravelParams): Boolean {
        val maxFlyDuration = travelParams.filters.maxFlyDuration
        val minStopoverDuration = travelParams.filters.stopoverFrom
        val maxStopoverDuration = travelParams.filters.stopoverTo
        val isMaxFlyDurationSet = maxFlyDuration != null && maxFlyDuration != MAX_TO_FLY_DURATION
        val isMinStopoverDurationSet = minStopoverDuration != null && minStopoverDuration != MIN_FROM_STOPOVER_DURATION
        val isMaxStopoverDurationSet = maxStopoverDuration != null && maxStopoverDuration != MAX_TO_STOPOVER_DURATION
        // Example: maxFlyDuration 60, stopoverFrom 0 and stopoverTo 10 give false, false and true,
        // so the tag is selected.
        return isMaxFlyDurationSet || isMinStopoverDurationSet || isMaxStopoverDurationSet
    }
}
