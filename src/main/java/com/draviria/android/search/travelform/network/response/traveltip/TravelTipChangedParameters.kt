/*
 * Holds the four optional search fields a travel tip changes, each kept as a nullable string.
 */
package com.draviria.android.search.travelform.network.response.traveltip

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelTipChangedParameters(
    val dateFrom: String?,
    val dateTo: String?,
    val flyFrom: String?,
    val radiusCenter: String?
) : JsonObject()
