package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

/**
 * A null or absent node parses as null rather than failing.
 */
@JsonClass(generateAdapter = true)
data class BookingOptionEdge(
    val node: BookingOption?
)
