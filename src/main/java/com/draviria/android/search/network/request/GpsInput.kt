/*
 * Latitude and longitude pair sent as a request position.
 */
package com.draviria.android.search.network.request

import androidx.annotation.Keep

@Keep
data class GpsInput(
    val lat: Double,
    val lng: Double,
)
