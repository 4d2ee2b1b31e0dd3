/*
 * Wraps the price bounds of a search as a filter tag, taken from travel parameters or from plain
 * values. modify copies both bounds back and reset restores 0 and -1. Only these two filter fields
 * change.
 */
package com.draviria.android.feature.search.filtertags.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.feature.search.travelparams.api.TravelParams

class PriceTag(travelParams: TravelParams) : SearchTag(type = SearchTagType.PRICE) {

    override val isSelected: Boolean = shouldBeSelected(travelParams)
    val priceFrom: Int = travelParams.filters.priceFrom
    val priceTo: Int = travelParams.filters.priceTo

    /**
     * The defaults 0 and -1 are repeated in reset and shouldBeSelected; changing only one place
     * makes default tags look selected.
     */
    constructor(
        priceFrom: Int = 0,
        priceTo: Int = -1
    ) : this(
        TravelParams(
            filters = TravelFilters(
                priceFrom = priceFrom,
                priceTo = priceTo
            )
        )
    )

    override fun modify(travelParams: TravelParams): TravelParams = travelParams.copy(
        filters = travelParams.filters.copy(
            priceFrom = priceFrom,
            priceTo = priceTo
        )
    )

    override fun reset(travelParams: TravelParams): TravelParams = travelParams.copy(
        filters = travelParams.filters.copy(
            priceFrom = 0,
            priceTo = -1
        )
    )


    override fun createNew(travelParams: TravelParams): PriceTag {
        return PriceTag(travelParams)
    }

    /**
     * Selected if either bound moved from its default; for example priceFrom 100 with priceTo -1
     * counts as selected.
     */
    protected fun shouldBeSelected(travelParams: TravelParams): Boolean {
        val filters = travelParams.filters
        return filters.priceFrom != 0 || filters.priceTo != -1
    }
}
