/*
 * Describes a station with non-null id, legacyId and name strings plus an optional code, city,
 * country and type.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Station(
    val id: String,
    val legacyId: String,
    val name: String,
    val code: String?,
    val city: Location?,
    val country: Location?,
    val type: StationType?
)
