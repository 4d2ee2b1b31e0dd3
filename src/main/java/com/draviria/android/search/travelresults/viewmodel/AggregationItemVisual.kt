package com.draviria.android.search.travelresults.viewmodel

/**
 * One destination of an aggregated ("anywhere") search. viewId is the position of its itinerary
 * in the results, so a click on the card finds the itinerary again.
 */
data class AggregationItemVisual(
    val viewId: Int,
    val cityId: String,
    val name: String,
    val countryName: String,
    val price: String,
    val locationImageUrl: String
) : IResultVisual {

    override val index: Int get() = viewId

    override fun isEmpty() = this == emptyInstance

    fun isNotEmpty() = !isEmpty()

    companion object {
        /**
         * A loading placeholder card.
         */
        val emptyInstance = AggregationItemVisual(-1, "", "", "", "", "")
    }
}
