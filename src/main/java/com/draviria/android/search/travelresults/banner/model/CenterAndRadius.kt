/*
 * Departure description given as a center with a radius in kilometres.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.mobile.util.model.JsonObject

data class CenterAndRadius(
    val radiusCenter: String,
    val radiusKm: Double,
) : JsonObject(), IFlyFrom
