/*
 * Wraps a single nullable request under the JSON key node.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestEdge(
    val node: MessageRequest?,
)
