/*
 * Latitude and longitude as doubles; both are required and have no defaults.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep

@Keep
data class GpsInput(
    val lat: Double,
    val lng: Double
)
