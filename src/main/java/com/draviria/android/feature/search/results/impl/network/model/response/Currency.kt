/*
 * Holds an optional currency code read from JSON.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Currency(
    val code: String?
)
