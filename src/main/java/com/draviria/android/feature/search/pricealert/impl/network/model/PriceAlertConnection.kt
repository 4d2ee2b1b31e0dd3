/*
 * Wraps a required, non-null list of edges, where each edge may carry a price alert.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceAlertConnection(
    val edges: List<PriceAlertEdge>,
)
