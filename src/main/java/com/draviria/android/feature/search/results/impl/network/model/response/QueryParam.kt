/*
 * Holds a name and a value, either of which may be null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueryParam(
    val name: String?,
    val value: String?,
)
