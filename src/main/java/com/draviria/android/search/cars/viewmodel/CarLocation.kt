/*
 * Describes one car location read from JSON, where the "id" key maps to locationId and every field
 * has a default.
 */
package com.draviria.android.search.cars.viewmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarLocation(
    val country: String = "",
    val iata: String? = null,
    val city: String = "",
    @Json(name = "id") val locationId: Long = -1L,
    val name: String = "",
    val isLocation: Boolean = false
)
