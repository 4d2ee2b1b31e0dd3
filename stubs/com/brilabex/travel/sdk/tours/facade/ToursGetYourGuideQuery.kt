// Stands in for the renamed travel-guide SDK's com.brilabex.travel.sdk.tours.facade.ToursGetYourGuideQuery (not served
// here).
package com.brilabex.travel.sdk.tours.facade

import com.brilabex.travel.sdk.places.model.geo.LatLngBounds

class ToursGetYourGuideQuery {
    var parentPlaceId: String? = null
    var page: Int = 1
    var sortBy: SortBy? = null
    var sortDirection: SortDirection? = null
    var bounds: LatLngBounds? = null
        private set

    fun setBounds(bounds: LatLngBounds?) {
        this.bounds = bounds
    }

    enum class SortBy { PRICE, RATING, POPULARITY, DURATION }

    enum class SortDirection { ASC, DESC }
}
