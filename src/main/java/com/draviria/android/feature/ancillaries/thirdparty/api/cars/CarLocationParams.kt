/*
 * Describes one car pickup or drop-off location; every field has a default, so callers can set any
 * subset.
 */
package com.draviria.android.feature.ancillaries.thirdparty.api.cars

data class CarLocationParams(
    private val locationId: Long = -1,
    val city: String = "",
    val country: String = "",
    val name: String = "",
    val searchType: String = "",
    val placeType: String = "",
    val placeKey: String = "",
    val coordinates: String = "",
)
