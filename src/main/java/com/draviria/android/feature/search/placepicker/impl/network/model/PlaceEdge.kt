/*
 * One search result entry: a required place node with an optional distance, rank and ambiguity
 * flag.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceEdge(
        val node: Place,
        val distance: DistanceResponse?,
        val rank: Int?,
        val isAmbiguous: Boolean?
)
