/*
 * Mirrors the two return-airport flags in the filters as a tag whose default is both flags true.
 * reset sets both flags to true, and the tag is selected as soon as either flag is false. The
 * fields are read once at construction, so a tag reflects the params it was built from until
 * createNew builds a fresh one.
 */
package com.draviria.android.feature.search.filtertags.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.feature.search.travelparams.api.TravelParams

class ConnectionsTag(travelParams: TravelParams) :
    SearchTag(type = SearchTagType.CONNECTIONS) {

    override val isSelected: Boolean = shouldBeSelected(travelParams)

    val isReturnFromDifferentAirportChecked = travelParams.filters.returnFromDifferentAirport

    val isReturnToDifferentAirportChecked = travelParams.filters.returnToDifferentAirport

    /**
     * With both defaults, the wrapped TravelFilters holds true and true, so ConnectionsTag() is
     * unselected; passing false for either flag selects it.
     */
    constructor(
        isReturnFromDifferentAirport: Boolean = true,
        isReturnToDifferentAirport: Boolean = true
    ) : this(
        travelParams = TravelParams(
            filters = TravelFilters(
                returnFromDifferentAirport = isReturnFromDifferentAirport,
                returnToDifferentAirport = isReturnToDifferentAirport
            )
        )
    )

    override fun modify(travelParams: TravelParams): TravelParams =
        travelParams.copy(
            filters = travelParams.filters.copy(
                returnFromDifferentAirport = isReturnFromDifferentAirportChecked,
                returnToDifferentAirport = isReturnToDifferentAirportChecked
            )
        )

    override fun reset(travelParams: TravelParams): TravelParams =
        travelParams.copy(
            filters = travelParams.filters.copy(
                returnFromDifferentAirport = true,
                returnToDifferentAirport = true
            )
        )

    override fun createNew(travelParams: TravelParams): ConnectionsTag = ConnectionsTag(travelParams)

    /**
     * For example, from=true and to=false gives true, while true and true gives false.
     */
    protected fun shouldBeSelected(travelParams: TravelParams): Boolean {
        return !travelParams.filters.returnFromDifferentAirport ||
            !travelParams.filters.returnToDifferentAirport
    }
}
