/*
 * Holds a city's id, legacyId and name, all required and non-null, plus an optional country
 * reference.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityReference(
    val id: String,
    val legacyId: String,
    val name: String,
    val country: DefaultReference?
)
