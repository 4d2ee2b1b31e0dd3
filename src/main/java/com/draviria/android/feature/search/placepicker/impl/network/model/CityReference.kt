/*
 * Holds a city read from JSON: id, legacyId and name are required, while country may be absent.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityReference(
    val id: String,
    val legacyId: String,
    val name: String,
    val country: DefaultReference?
)
