/*
 * Holds a price alert whose only field, id, defaults to null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceAlert(
    val id: String? = null,
)
