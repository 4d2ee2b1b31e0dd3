/*
 * Pairs a centre position with a radius for the nearby and alternatives searches.
 */
package com.draviria.android.search.network.request

import androidx.annotation.Keep

@Keep
data class PlacesSearchRadiusInput(
    val position: GpsInput,
    val radius: Int
)
