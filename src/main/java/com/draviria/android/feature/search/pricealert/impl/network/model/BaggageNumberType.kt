/*
 * Holds optional hand and hold bag counts, which BaggageNumberTypeJsonAdapter converts.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaggageNumberType(
    val handBag: Int?,
    val holdBag: Int?
)
