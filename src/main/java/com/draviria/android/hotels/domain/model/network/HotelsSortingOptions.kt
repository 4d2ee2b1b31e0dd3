/*
 * Lists the sort choices, each with the key that the filter-set tracking event reports.
 */
package com.draviria.android.hotels.domain.model.network

enum class HotelsSortingOptions(val key: String) {
    PRICE("price"),
    DISTANCE("distance"),
    STARS("stars"),
    RATING("rating"),
    POPULARITY("popularity")
}
