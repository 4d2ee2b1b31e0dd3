/*
 * Holds a legacy id and a name, both required; CityReference uses it for a city's country.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultReference(
    val legacyId: String,
    val name: String
)
