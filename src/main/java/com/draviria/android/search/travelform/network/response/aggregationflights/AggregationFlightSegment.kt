/*
 * Holds one flight segment with an optional id and a required price and vehicle type, all strings,
 * marked for a generated Moshi adapter.
 */
package com.draviria.android.search.travelform.network.response.aggregationflights

import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AggregationFlightSegment(
    val id: String?,
    val price: String,
    @field:Alias(name = "vehicle_type")
    val vehicleType: String,
) : JsonObject()
