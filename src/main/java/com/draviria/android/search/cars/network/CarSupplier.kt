/*
 * Holds a car supplier decoded from JSON, with the logo taken from the small_logo key; only the
 * three address fields may be null.
 */
package com.draviria.android.search.cars.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarSupplier(
    val id: Int,
    val address: String?,
    val dropOffAddress: String?,
    val dropOffInstructions: String?,
    @Json(name="small_logo") val logo: String
) : JsonObject()
