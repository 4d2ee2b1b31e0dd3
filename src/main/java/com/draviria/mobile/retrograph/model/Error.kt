package com.draviria.mobile.retrograph.model

/**
 * One GraphQL error: its message, where in the query it happened and the path of the field.
 */
data class Error(
    val message: String,
    val locations: List<Location> = emptyList(),
    val path: List<Any?> = emptyList(),
) {
    data class Location(
        val column: Int,
        val line: Int,
    )
}
