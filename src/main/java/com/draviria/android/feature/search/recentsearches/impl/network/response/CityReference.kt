/*
 * Response model for a city, with a required id, legacy id and name, and an optional country
 * reference.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityReference(
    val id: String,
    val legacyId: String,
    val name: String,
    val country: DefaultReference?
)
