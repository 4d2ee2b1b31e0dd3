package com.draviria.mobile.retrograph.model

/**
 * A GraphQL request: the query text and the variables as a JSON object text (null when none).
 */
data class Request(
    val query: String,
    val variables: String? = null,
)
