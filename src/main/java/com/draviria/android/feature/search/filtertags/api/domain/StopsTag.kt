/*
 * Tag for the maximum number of stopovers, stored in the filters as an Int from 0 to 3. The value
 * 3 (ANY) is the unfiltered state. modify writes the tag's limit into the filters, and reset sets
 * it back to 3.
 */
package com.draviria.android.feature.search.filtertags.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.feature.search.travelparams.api.TravelParams

class StopsTag(travelParams: TravelParams) : SearchTag(SearchTagType.STOPS) {

    private val selected = shouldBeSelected(travelParams)
    /**
     * Throws IllegalStateException from error() if maxStopovers is outside 0..3, for example 5.
     */
    val stops: Stops = Stops.valueOf(travelParams.filters.maxStopovers)

    /**
     * With the default ANY this builds params with maxStopovers 3, so the tag starts unselected.
     */
    constructor(stops: Stops = Stops.ANY) : this(
        TravelParams(
            filters = TravelFilters(maxStopovers = stops.maxCountStops)
        )
    )

    override fun modify(travelParams: TravelParams): TravelParams {
        return travelParams.copy(
            filters = travelParams.filters.copy(maxStopovers = stops.maxCountStops)
        )
    }

    override fun reset(travelParams: TravelParams): TravelParams {
        // 3 equals ANY.maxCountStops, so a reset tag reads back as Stops.ANY.
        return travelParams.copy(
            filters = travelParams.filters.copy(maxStopovers = 3)
        )
    }

    override fun createNew(travelParams: TravelParams): StopsTag {
        return StopsTag(travelParams)
    }

    protected fun shouldBeSelected(travelParams: TravelParams): Boolean {
        // For example, maxStopovers 1 (UP_TO_1) selects the tag, and 3 does not.
        return travelParams.filters.maxStopovers != 3
    }

    override val isSelected: Boolean
        get() = selected

    enum class Stops(val maxCountStops: Int) {

        NONSTOP(0),
        UP_TO_1(1),
        UP_TO_2(2),
        ANY(3);

        companion object {
            /**
             * Finds the entry by its count, unlike the generated valueOf(String), which matches by
             * name.
             */
            fun valueOf(maxCountStops: Int): Stops {
                return values().find {
                    it.maxCountStops == maxCountStops
                } ?: error("Unsupported maxCountStops: $maxCountStops")
            }
        }
    }
}
