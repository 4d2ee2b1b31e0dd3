// Stands in for the renamed travel-guide SDK's com.brilabex.travel.sdk.tours.facade.ToursViatorQuery (not served here).
package com.brilabex.travel.sdk.tours.facade

class ToursViatorQuery(
    val parentPlaceId: String,
    val page: Int,
    val sortBy: SortBy,
    val sortDirection: SortDirection
) {
    enum class SortBy { PRICE, RATING, TOP_SELLERS }

    enum class SortDirection { ASC, DESC }
}
