/*
 * A latitude and longitude pair read from responses, where either coordinate may be null.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Gps(val lat: Double?, val lng: Double?)
