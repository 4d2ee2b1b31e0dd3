/*
 * Wraps the list of booking option edges; the list itself is required and non-null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingOptionConnection(
    val edges: List<BookingOptionEdge>
)
