/*
 * Maps two return-airport flags between travel params and the tag, reading null as true. The tag
 * is selected only when a flag is explicitly false. modify writes both current values back, and
 * reset sets both to true.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.model.TravelParams
import com.skypicker.main.R

class MoreTag(travelParams: TravelParams) : SearchTag(SearchTagType.MORE, R.string.mobile_search_tags_more) {

    /**
     * Both flags default to true, which yields an unselected tag.
     */
    @Suppress("UNUSED")
    constructor(isReturnFromDifferentAirport: Boolean = true, isReturnToDifferentAirport: Boolean = true) : this(
        TravelParams(
            filters = TravelFilters(
                returnFromDifferentAirport = isReturnFromDifferentAirport,
                returnToDifferentAirport = isReturnToDifferentAirport
            )
        )
    )

    val isReturnFromDifferentAirportChecked = travelParams.filters.returnFromDifferentAirport ?: true // default is true
    val isReturnToDifferentAirportChecked = travelParams.filters.returnToDifferentAirport ?: true // default is true

    /**
     * Computed from the construction params only, so later changes need createNew.
     */
    private val selected = shouldBeSelected(travelParams)

    override fun isSelected() = selected

    override fun modify(travelParams: TravelParams): TravelParams = travelParams.copy(
        filters = travelParams.filters.copy(
            returnFromDifferentAirport = isReturnFromDifferentAirportChecked,
            returnToDifferentAirport = isReturnToDifferentAirportChecked
        )
    )

    override fun reset(travelParams: TravelParams): TravelParams = travelParams.copy(
        filters = travelParams.filters.copy(
            returnFromDifferentAirport = true,
            returnToDifferentAirport = true
        )
    )

    override fun createNew(travelParams: TravelParams): MoreTag = MoreTag(travelParams)

    override fun shouldBeSelected(travelParams: TravelParams): Boolean {
        val isReturnFromDifferentAirport = travelParams.filters.returnFromDifferentAirport
        // Null counts as unset rather than false: null and true both leave the tag unselected,
        // while false on either flag selects it.
        return isReturnFromDifferentAirport == false || travelParams.filters.returnToDifferentAirport == false
    }
}
