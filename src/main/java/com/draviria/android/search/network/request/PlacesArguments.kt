/*
 * Arguments for a places request: one Places block holds optional search, filter and options
 * inputs and a required count, plus an optional Edges, Node, Stations chain that only sets a
 * stations count.
 */
package com.draviria.android.search.network.request

import androidx.annotation.Keep
import com.draviria.android.search.travelform.network.request.RetroGraphRequestArguments
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
data class PlacesArguments(
    val places: Places
) : RetroGraphRequestArguments() {

    @Keep
    @IgnoreNulls
    data class Places(
        val search: PlacesSearchInput?,
        val filter: PlacesFilterInput?,
        val options: PlacesOptionsInput?,
        val first: Int,
        val edges: Edges? = null
    )
    /**
     * Edges defaults to null, so the nested stations count is left unset unless a caller builds
     * this chain.
     */
    @Keep
    data class Edges(val node: Node)
    @Keep
    data class Node(val stations: Stations)
    @Keep
    data class Stations(val first: Int)
}
