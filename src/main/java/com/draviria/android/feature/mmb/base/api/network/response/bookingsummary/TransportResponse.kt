/*
 * Holds a nullable time string, read from the JSON key "when", and a nested nullable
 * WhereResponse.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransportResponse(
    @param:Json(name = "when")
    val time: String?,
    val where: WhereResponse?
)
