/*
 * One leg of the multi-city form, listed as an ITravelItem of type MULTI_CITY_SEGMENT.
 */
package com.draviria.android.search.travelform.viewmodel

class MulticitySegmentVisual(
    val from: String,
    val to: String,
    val departureStatus: String,
    val toColor: Int
) : ITravelItem {

    /**
     * The id follows the mutable rank, so assigning rank changes itemId.
     */
    override val itemId: String
        get() = rank
    override val itemType: TravelItemType = TravelItemType.MULTI_CITY_SEGMENT

    var isDeleteItemButtonVisible = true
    var isAddItemButtonVisible = true
    /**
     * Every segment starts with rank "0", so new segments share one itemId until rank is set.
     */
    var rank = "0"

    /**
     * Rank and the button flags play no part in equality or hashing, so segments that differ only
     * in these compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MulticitySegmentVisual) return false

        if (from != other.from) return false
        if (to != other.to) return false
        if (departureStatus != other.departureStatus) return false
        if (toColor != other.toColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = from.hashCode()
        result = 31 * result + to.hashCode()
        result = 31 * result + departureStatus.hashCode()
        result = 31 * result + toColor
        return result
    }

    override fun toString(): String {
        return "MulticitySegmentVisual(from=$from, to=$to, departureStatus=$departureStatus, toColor=$toColor)"
    }
}
