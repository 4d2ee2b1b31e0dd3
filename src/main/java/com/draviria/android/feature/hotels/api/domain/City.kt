/*
 * Models a city as returned by the hotels repository's city search.
 */
package com.draviria.android.feature.hotels.api.domain

data class City(
    val id: Int,
    val name: String,
    val country: String,
    val countryName: String,
    val location: Coordinates
) {

    /**
     * Latitude and longitude both default to null, so either may be missing.
     */
    data class Coordinates(
        val lat: Float? = null,
        val lng: Float? = null
    )
}
