/*
 * Holds the JSON "from" and "to" values as nullable strings; nothing here parses or orders them.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateRange(
    @Json(name = "from")
    val from: String?,
    @Json(name = "to")
    val to: String?
)
