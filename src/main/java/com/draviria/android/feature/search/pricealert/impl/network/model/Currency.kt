/*
 * Holds the optional currency code read from a JSON object's "code" field.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Currency(
    @Json(name = "code")
    val code: String?
)
