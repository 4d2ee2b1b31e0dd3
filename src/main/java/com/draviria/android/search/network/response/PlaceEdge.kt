/*
 * Holds one place result with its optional distance, its rank and an ambiguity flag.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceEdge(
        val node: Place?,
        val distance: Distance?,
        val rank: Int,
        val isAmbiguous: Boolean
)
