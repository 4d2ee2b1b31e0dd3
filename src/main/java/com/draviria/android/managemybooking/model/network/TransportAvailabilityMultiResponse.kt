/*
 * Holds an airport code and its provider names, both non-null.
 */
package com.draviria.android.managemybooking.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransportAvailabilityMultiResponse(
    val iata: String,
    val providers: List<String>
)
