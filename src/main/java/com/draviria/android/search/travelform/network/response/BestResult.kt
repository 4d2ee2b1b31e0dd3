/*
 * Holds one top result's sort, which the JSON must supply, plus price, duration and quality, which
 * default to zero; Moshi parses it through the generated adapter.
 */
package com.draviria.android.search.travelform.network.response

import com.draviria.android.search.travelform.network.response.traveltip.TopResultSort
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BestResult(
    val sort: TopResultSort,
    val price: Float = 0F,
    val duration: Long = 0,
    val quality: Int = 0
) : JsonObject()
