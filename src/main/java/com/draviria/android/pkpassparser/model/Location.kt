/*
 * Holds latitude and longitude, each defaulting to 0.0 when absent.
 */
package com.draviria.android.pkpassparser.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
