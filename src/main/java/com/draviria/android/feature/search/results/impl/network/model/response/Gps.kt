package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

/**
 * Both coordinates are optional, so a missing lat or lng stays null (as GpsJsonAdapter reads them).
 */
@JsonClass(generateAdapter = true)
data class Gps(val lat: Double?, val lng: Double?)
