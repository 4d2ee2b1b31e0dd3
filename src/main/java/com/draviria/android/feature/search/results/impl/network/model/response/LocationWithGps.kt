/*
 * Location data plus a gps value, which may be null or absent.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationWithGps(
    val id: String,
    val legacyId: String,
    val name: String,
    val gps: Gps?
)
