/*
 * Maps a car offer from JSON and links it to its supplier after parsing.
 */
package com.draviria.android.search.cars.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarResponse(
        val vehicle: Vehicle,
        val price: Price,
        val fees: List<Fee>,
        val rating: String = "N/A",
        @Json(name = "supplier_id") val providerId: Int
) : JsonObject() {

    var provider: CarSupplier? = null

    /**
     * Leaves provider unchanged when no supplier's id matches providerId.
     */
    fun initProvider(providers: List<CarSupplier>) {
        providers.firstOrNull { it.id == providerId }?.let { provider = it }
    }
}
