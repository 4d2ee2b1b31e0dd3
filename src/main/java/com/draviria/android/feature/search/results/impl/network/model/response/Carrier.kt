/*
 * Holds a carrier's name and code, both of which may be null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Carrier(
    val name: String?,
    val code: String?
)
