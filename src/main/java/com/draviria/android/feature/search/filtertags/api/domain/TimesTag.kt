/*
 * Represents a time-window filter tag over eight bounds: a start and an end for outbound
 * departure, outbound arrival, return departure and return arrival. A tag is built from
 * TravelParams, or from four IntRanges wrapped into fresh TravelParams, and keeps a snapshot of
 * the eight bounds. It reports itself selected when any bound differs from the 0 to 24 default.
 * modify writes the snapshot into other params, reset puts the defaults back, and createNew builds
 * a new tag from params.
 */
package com.draviria.android.feature.search.filtertags.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.feature.search.travelparams.api.TravelParams
import kotlin.ranges.IntRange

class TimesTag(travelParams: TravelParams) : SearchTag(SearchTagType.TIMES) {

    /**
     * Computed from the constructor argument, not from the fields below, so declaration order does
     * not matter. For example, departureTimeTo = 20 with everything else at default makes this
     * true.
     */
    override val isSelected: Boolean = shouldBeSelected(travelParams)

    /**
     * The eight values are copied at construction, so later params passed to modify do not change
     * them.
     */
    val departureRangeStart: Int = travelParams.filters.departureTimeFrom
    val departureRangeEnd: Int = travelParams.filters.departureTimeTo
    val arrivalRangeStart: Int = travelParams.filters.arrivalTimeFrom
    val arrivalRangeEnd: Int = travelParams.filters.arrivalTimeTo
    val returnDepartureRangeStart: Int = travelParams.filters.returnDepartureTimeFrom
    val returnDepartureRangeEnd: Int = travelParams.filters.returnDepartureTimeTo
    val returnArrivalRangeStart: Int = travelParams.filters.returnArrivalTimeFrom
    val returnArrivalRangeEnd: Int = travelParams.filters.returnArrivalTimeTo

    /**
     * Each range's first and last become the from and to bounds, so 6..18 gives from 6 and to 18.
     * An empty range such as 18..6 is passed through as 18 and 6 unchanged. All other TravelParams
     * and TravelFilters fields keep their own defaults.
     */
    constructor(
        departureRange: IntRange = IntRange(DEFAULT_RANGE_START, DEFAULT_RANGE_END),
        arrivalRange: IntRange = IntRange(DEFAULT_RANGE_START, DEFAULT_RANGE_END),
        returnDepartureRange: IntRange = IntRange(DEFAULT_RANGE_START, DEFAULT_RANGE_END),
        returnArrivalRange: IntRange = IntRange(DEFAULT_RANGE_START, DEFAULT_RANGE_END)
    ) :
        this(
            TravelParams(
                filters = TravelFilters(
                    departureTimeFrom = departureRange.first,
                    departureTimeTo = departureRange.last,
                    arrivalTimeFrom = arrivalRange.first,
                    arrivalTimeTo = arrivalRange.last,
                    returnDepartureTimeFrom = returnDepartureRange.first,
                    returnDepartureTimeTo = returnDepartureRange.last,
                    returnArrivalTimeFrom = returnArrivalRange.first,
                    returnArrivalTimeTo = returnArrivalRange.last
                )
            )
        )

    /**
     * Replaces only the eight time bounds in the given params with this tag's snapshot and leaves
     * every other filter and params field as it was.
     */
    override fun modify(travelParams: TravelParams): TravelParams {
        val filters = travelParams.filters
        return travelParams.copy(
            filters = filters.copy(
                arrivalTimeFrom = arrivalRangeStart,
                arrivalTimeTo = arrivalRangeEnd,
                departureTimeFrom = departureRangeStart,
                departureTimeTo = departureRangeEnd,
                returnArrivalTimeFrom = returnArrivalRangeStart,
                returnArrivalTimeTo = returnArrivalRangeEnd,
                returnDepartureTimeFrom = returnDepartureRangeStart,
                returnDepartureTimeTo = returnDepartureRangeEnd
            )
        )
    }

    /**
     * Puts all eight bounds back to 0 and 24, so a tag built from the result is not selected.
     * Other fields are untouched.
     */
    override fun reset(travelParams: TravelParams): TravelParams {
        return travelParams.copy(
            filters = travelParams.filters.copy(
                arrivalTimeFrom = DEFAULT_RANGE_START,
                arrivalTimeTo = DEFAULT_RANGE_END,
                departureTimeFrom = DEFAULT_RANGE_START,
                departureTimeTo = DEFAULT_RANGE_END,
                returnArrivalTimeFrom = DEFAULT_RANGE_START,
                returnArrivalTimeTo = DEFAULT_RANGE_END,
                returnDepartureTimeFrom = DEFAULT_RANGE_START,
                returnDepartureTimeTo = DEFAULT_RANGE_END
            )
        )
    }

    /**
     * Gives a fresh tag whose snapshot and selection come from the given params.
     */
    override fun createNew(travelParams: TravelParams): TimesTag = TimesTag(travelParams)

    /**
     * True when any single bound is off its default. All bounds at 0 and 24 gives false, while
     * arrivalTimeFrom = 5 alone gives true.
     */
    private fun shouldBeSelected(travelParams: TravelParams): Boolean {
        val filters = travelParams.filters
        return filters.departureTimeFrom != DEFAULT_RANGE_START || filters.departureTimeTo != DEFAULT_RANGE_END ||
            filters.arrivalTimeFrom != DEFAULT_RANGE_START || filters.arrivalTimeTo != DEFAULT_RANGE_END ||
            filters.returnDepartureTimeFrom != DEFAULT_RANGE_START || filters.returnDepartureTimeTo != DEFAULT_RANGE_END ||
            filters.returnArrivalTimeFrom != DEFAULT_RANGE_START || filters.returnArrivalTimeTo != DEFAULT_RANGE_END
    }

    companion object {
        /**
         * Start and end used both as the constructor defaults and as the values that count as
         * unselected.
         */
        private const val DEFAULT_RANGE_START = 0
        private const val DEFAULT_RANGE_END = 24
    }
}
