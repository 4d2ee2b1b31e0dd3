/*
 * Wraps a single price alert, which may be null, under the JSON key node.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceAlertEdge(
    val node: PriceAlert?,
)
