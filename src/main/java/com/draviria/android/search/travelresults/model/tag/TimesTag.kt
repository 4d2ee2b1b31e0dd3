/*
 * Wraps eight hour-bound filters, outbound and return departure and arrival, as one search tag.
 * The constructor copies the bounds out of TravelParams and fixes the selected flag at that
 * moment. modify copies all eight bounds into a new TravelParams, and reset writes the full 0 to
 * 24 range into each. createNew rebuilds a tag of the same kind from other params.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.model.TravelParams
import com.skypicker.main.R

class TimesTag(travelParams: TravelParams) : SearchTag(SearchTagType.TIMES, R.string.mobile_search_tags_time) {

    /**
     * Computed from the constructor argument rather than from the fields below, so it never
     * changes after construction, even though modify and reset return new params.
     */
    private val selected = shouldBeSelected(travelParams)

    val departureRangeStart = travelParams.filters.departureTimeFrom
    val departureRangeEnd = travelParams.filters.departureTimeTo

    val arrivalRangeStart = travelParams.filters.arrivalTimeFrom
    val arrivalRangeEnd = travelParams.filters.arrivalTimeTo

    val returnDepartureRangeStart: Int? = travelParams.filters.returnDepartureTimeFrom
    val returnDepartureRangeEnd = travelParams.filters.returnDepartureTimeTo

    val returnArrivalRangeStart = travelParams.filters.returnArrivalTimeFrom
    val returnArrivalRangeEnd = travelParams.filters.returnArrivalTimeTo

    /**
     * Turns ranges into params through first and last. The default IntRange(0, 24) yields 0 and
     * 24, exactly the values shouldBeSelected treats as unset. A null return range leaves both of
     * its bounds null.
     */
    constructor(
        departureRange: IntRange = IntRange(0, 24),
        arrivalRange: IntRange = IntRange(0, 24),
        returnDepartureRange: IntRange? = IntRange(0, 24),
        returnArrivalRange: IntRange? = IntRange(0, 24)
    ) : this(
        TravelParams(
            filters = TravelFilters(
                departureTimeFrom = departureRange.first,
                departureTimeTo = departureRange.last,
                arrivalTimeFrom = arrivalRange.first,
                arrivalTimeTo = arrivalRange.last,
                returnDepartureTimeFrom = returnDepartureRange?.first,
                returnDepartureTimeTo = returnDepartureRange?.last,
                returnArrivalTimeFrom = returnArrivalRange?.first,
                returnArrivalTimeTo = returnArrivalRange?.last
            )
        )
    )

    override fun createNew(travelParams: TravelParams) = TimesTag(travelParams)

    override fun isSelected() = selected

    /**
     * Selected when any bound differs from 0 or 24; for example, departure 6..18 gives 6 != 0 and
     * so true. Because && binds tighter than ||, each return bound counts only when it is
     * non-null, so null return bounds read as unset.
     */
    override fun shouldBeSelected(travelParams: TravelParams) =
        travelParams.filters.departureTimeFrom != 0
            || travelParams.filters.departureTimeTo != 24
            || travelParams.filters.arrivalTimeFrom != 0
            || travelParams.filters.arrivalTimeTo != 24
            || travelParams.filters.returnDepartureTimeFrom != null && travelParams.filters.returnDepartureTimeFrom != 0
            || travelParams.filters.returnDepartureTimeTo != null && travelParams.filters.returnDepartureTimeTo != 24
            || travelParams.filters.returnArrivalTimeFrom != null && travelParams.filters.returnArrivalTimeFrom != 0
            || travelParams.filters.returnArrivalTimeTo != null && travelParams.filters.returnArrivalTimeTo != 24

    /**
     * Copies every bound, including null return bounds, so the result holds exactly this tag's
     * ranges.
     */
    override fun modify(travelParams: TravelParams) = travelParams.copy(
        filters = travelParams.filters.copy(
            departureTimeFrom = departureRangeStart,
            departureTimeTo = departureRangeEnd,
            arrivalTimeFrom = arrivalRangeStart,
            arrivalTimeTo = arrivalRangeEnd,
            returnDepartureTimeFrom = returnDepartureRangeStart,
            returnDepartureTimeTo = returnDepartureRangeEnd,
            returnArrivalTimeFrom = returnArrivalRangeStart,
            returnArrivalTimeTo = returnArrivalRangeEnd
        )
    )

    /**
     * Sets the return bounds to 0 and 24 rather than null; shouldBeSelected treats both forms as
     * unset.
     */
    override fun reset(travelParams: TravelParams) = travelParams.copy(
        filters = travelParams.filters.copy(
            departureTimeFrom = 0,
            departureTimeTo = 24,
            arrivalTimeFrom = 0,
            arrivalTimeTo = 24,
            returnDepartureTimeFrom = 0,
            returnDepartureTimeTo = 24,
            returnArrivalTimeFrom = 0,
            returnArrivalTimeTo = 24
        )
    )
}
