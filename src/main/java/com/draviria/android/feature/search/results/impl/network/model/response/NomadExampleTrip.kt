/*
 * Groups a continent, a list of cities and a list of integer days into one example-trip value.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NomadExampleTrip(
    val continent: Place.Continent,
    val cities: List<Place.City>,
    val days: List<Int>
)
