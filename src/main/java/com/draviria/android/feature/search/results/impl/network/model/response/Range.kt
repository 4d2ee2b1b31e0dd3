/*
 * Holds an optional integer start and end, each of which may be null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Range(
    val start: Int?,
    val end: Int?,
)
