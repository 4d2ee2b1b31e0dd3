/*
 * JSON model of one invoice entry; every field is optional and defaults to null, and the id is
 * read from the extra_id key.
 */
package com.draviria.android.managemybooking.model

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingInvoice(
    @Json(name = "extra_id") val extraId: Int? = null,
    val type: String? = null,
    val url: String? = null
) : JsonObject()
