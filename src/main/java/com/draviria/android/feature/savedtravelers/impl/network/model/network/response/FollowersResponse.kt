package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonClass

/**
 * The people the viewer's details are shared with, as a connection: edges of nodes with an id and
 * a full name. Read by [FollowersResponseJsonAdapter].
 */
@JsonClass(generateAdapter = true)
data class FollowersResponse(
    val edges: List<Edge>,
) {
    data class Edge(val node: Node)

    data class Node(val id: String, val name: Name)

    data class Name(val full: String)
}
