/*
 * Nested data classes for a places request argument: search, filter and options inputs, a result
 * count, and an optional edges node carrying its own stations count.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
data class PlacesArguments(
    val places: Places
) {
    @Keep
    data class Edges(
        val node: Node
    )

    @Keep
    data class Node(
        val stations: Stations
    )

    @IgnoreNulls
    @Keep
    data class Places(
        val search: PlacesSearchInput?,
        val filter: PlacesFilterInput?,
        val options: PlacesOptionsInput?,
        val first: Int,
        val edges: Edges? = null,
    )

    @Keep
    data class Stations(
        val first: Int
    )
}
