/*
 * Holds two nullable strings that Moshi reads from a JSON response.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Server(
    val requestId: String?,
    val serverToken: String?
)
