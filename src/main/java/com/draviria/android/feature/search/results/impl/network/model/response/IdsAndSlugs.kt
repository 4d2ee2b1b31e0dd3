/*
 * Holds optional string lists ids and slugs, plus optional lists of PlaceRadius and Place values.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class IdsAndSlugs(
    val ids: List<String>?,
    val slugs: List<String>?,
    val idsPlaces: List<PlaceRadius>?,
    val slugsPlaces: List<Place>?
)
