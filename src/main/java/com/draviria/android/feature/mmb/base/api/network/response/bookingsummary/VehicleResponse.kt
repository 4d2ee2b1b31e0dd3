/*
 * Holds nullable manufacturer, model and type strings, read from same-named JSON keys.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleResponse(
    val manufacturer: String?,
    val model: String?,
    val type: String?
)
