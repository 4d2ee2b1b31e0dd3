/*
 * Holds a carrier's optional code, name and type strings, which CarrierJsonAdapter converts.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Carrier(
    val code: String?,
    val name: String?,
    val type: String?
)
