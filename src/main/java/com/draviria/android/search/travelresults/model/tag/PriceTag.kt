/*
 * Carries a price range between travel params and the tag, treating 0 and 3000 as the unfiltered
 * bounds. modify writes the range back and reset restores those bounds. The tag is selected when
 * either end differs from its bound, decided once at construction.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.model.TravelParams
import com.skypicker.main.R

class PriceTag(travelParams: TravelParams) : SearchTag(SearchTagType.PRICE, R.string.mobile_search_tags_price) {

    /**
     * The defaults match the reset bounds, so a tag built with no arguments is unselected.
     */
    @Suppress("UNUSED")
    constructor(priceFrom: Int = 0, priceTo: Int = 3000) : this(
        TravelParams(
            filters = TravelFilters(
                priceFrom = priceFrom,
                priceTo = priceTo
            )
        )
    ) {}

    /**
     * Read directly with no fallback, unlike the nullable filters of the other tags.
     */
    val priceFrom: Int = travelParams.filters.priceFrom
    val priceTo: Int = travelParams.filters.priceTo

    private val selected = shouldBeSelected(travelParams)

    override fun isSelected() = selected

    override fun modify(travelParams: TravelParams): TravelParams = travelParams.copy(
        filters = travelParams.filters.copy(
            priceFrom = priceFrom,
            priceTo = priceTo
        )
    )

    override fun reset(travelParams: TravelParams): TravelParams = travelParams.copy(
        filters = travelParams.filters.copy(
            priceFrom = 0,
            priceTo = 3000
        )
    )

    override fun createNew(travelParams: TravelParams): PriceTag = PriceTag(travelParams)

    override fun shouldBeSelected(travelParams: TravelParams): Boolean {
        val filters = travelParams.filters
        // Example: priceFrom 0 with priceTo 2500 selects the tag; any other value, including one
        // below 0 or above 3000, also selects it, since only inequality is tested.
        return filters.priceFrom != 0 || filters.priceTo != 3000
    }
}
