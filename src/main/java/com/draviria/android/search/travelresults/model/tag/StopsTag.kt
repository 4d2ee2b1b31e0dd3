package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.model.TravelParams
import com.skypicker.main.R

class StopsTag : SearchTag {

    val stops: Stops
    private val isSelected: Boolean

    /**
     * The default ANY writes 3 into maxStopovers, so a tag built without arguments comes out
     * unselected.
     */
    constructor(stops: Stops = Stops.ANY) : this(TravelParams(
        filters = TravelFilters(maxStopovers = stops.maxCountStops)))

    constructor(travelParams: TravelParams) : super(type = SearchTagType.STOPS, textResourceId = R.string.mobile_search_tags_stops) {
        isSelected = shouldBeSelected(travelParams)
        // A null maxStopovers maps to 3 (ANY). Any value outside 0 to 3 makes Stops.valueOf throw
        // IllegalStateException.
        stops = Stops.valueOf(maxCountStops = travelParams.filters.maxStopovers ?: 3)
    }

    override fun isSelected(): Boolean = isSelected

    /**
     * Only maxStopovers is replaced; all other filter and travel fields are copied unchanged.
     */
    override fun modify(travelParams: TravelParams): TravelParams {
        return travelParams.copy(
            filters = travelParams.filters.copy(maxStopovers = stops.maxCountStops)
        )
    }

    /**
     * Resetting to 3 makes shouldBeSelected return false for the result.
     */
    override fun reset(travelParams: TravelParams): TravelParams {
        return travelParams.copy(
            filters = travelParams.filters.copy(maxStopovers = 3)
        )
    }

    override fun createNew(travelParams: TravelParams) = StopsTag(travelParams)

    /**
     * Null and 3 both mean no stop limit, so any other value counts as selected. For example, 1 is
     * selected.
     */
    override fun shouldBeSelected(travelParams: TravelParams): Boolean =
        travelParams.filters.maxStopovers != 3 && travelParams.filters.maxStopovers != null

    enum class Stops(val maxCountStops: Int) {
        NONSTOP(0),
        UP_TO_1(1),
        UP_TO_2(2),
        ANY(3); // 3 stands for any number of stops

        companion object {
            /**
             * This is a linear search by count: 2 gives UP_TO_2 and 5 throws.
             */
            fun valueOf(maxCountStops: Int): Stops =
                values()
                    .firstOrNull { it.maxCountStops == maxCountStops }
                    ?: throw IllegalStateException("Unsupported maxCountStops: $maxCountStops")
        }
    }
}
