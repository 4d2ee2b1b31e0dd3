package com.draviria.android.search.hotel.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

/**
 * One hotel offer of the hotels list (as its callers use it: the hotel carousels read its
 * price, its currency and the url its detail opens).
 */
@JsonClass(generateAdapter = true)
data class Hotel(
    val price: Double = 0.0,
    val currency: String = "",
    val url: String = ""
) : JsonObject()
