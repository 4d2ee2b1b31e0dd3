/*
 * Represents a filter tag for three boolean travel-hack filters: hidden city, self transfer and
 * throwaway ticketing. It copies the three flags from TravelParams and counts as selected when any
 * of them is off. modify writes the flags back, and reset turns all three on again.
 */
package com.draviria.android.feature.search.filtertags.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.feature.search.travelparams.api.TravelParams

class TravelHacksTag(travelParams: TravelParams) : SearchTag(SearchTagType.TRAVEL_HACKS) {

    /**
     * Computed from the argument rather than the fields below, so field order does not matter.
     */
    override val isSelected: Boolean = shouldBeSelected(travelParams)

    /**
     * Reads enableTrueHiddenCity; modify writes this value back to that same filter field.
     */
    val enableHiddenCities: Boolean = travelParams.filters.enableTrueHiddenCity
    val enableSelfTransfer: Boolean = travelParams.filters.enableSelfTransfer
    val enableThrowawayTicketing: Boolean = travelParams.filters.enableThrowawayTicketing

    /**
     * All three flags default to true, which gives an unselected tag. The flags go into otherwise
     * default TravelParams.
     */
    constructor(
        enableHiddenCities: Boolean = true,
        enableSelfTransfer: Boolean = true,
        enableThrowawayTicketing: Boolean = true
    ) :
        this(
            TravelParams(
                filters = TravelFilters(
                    enableTrueHiddenCity = enableHiddenCities,
                    enableSelfTransfer = enableSelfTransfer,
                    enableThrowawayTicketing = enableThrowawayTicketing
                )
            )
        )

    override fun modify(travelParams: TravelParams): TravelParams {
        return travelParams.copy(
            filters = travelParams.filters.copy(
                enableSelfTransfer = enableSelfTransfer,
                enableThrowawayTicketing = enableThrowawayTicketing,
                enableTrueHiddenCity = enableHiddenCities
            )
        )
    }

    /**
     * Turns all three flags on, which matches the constructor defaults and makes a tag built from
     * the result unselected.
     */
    override fun reset(travelParams: TravelParams): TravelParams {
        return travelParams.copy(
            filters = travelParams.filters.copy(
                enableSelfTransfer = true,
                enableThrowawayTicketing = true,
                enableTrueHiddenCity = true
            )
        )
    }

    override fun createNew(travelParams: TravelParams): TravelHacksTag = TravelHacksTag(travelParams)

    /**
     * True when at least one hack is disabled, because all-on is the reset state. For example,
     * enableSelfTransfer = false alone gives true.
     */
    private fun shouldBeSelected(travelParams: TravelParams): Boolean {
        val filters = travelParams.filters
        return !filters.enableSelfTransfer ||
            !filters.enableThrowawayTicketing ||
            !filters.enableTrueHiddenCity
    }
}
