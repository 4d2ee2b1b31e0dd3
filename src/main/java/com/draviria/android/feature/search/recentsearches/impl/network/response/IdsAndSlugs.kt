/*
 * Holds four optional lists parsed from JSON: two lists of strings, one of PlaceRadius values and
 * one of Place values.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdsAndSlugs(
    val ids: List<String>?,
    val slugs: List<String>?,
    val idsPlaces: List<PlaceRadius>?,
    val slugsPlaces: List<Place>?
)
