/*
 * Models a weight in a search results response as a nullable amount and a nullable unit, so either
 * field may be missing.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeightValue(
    val value: Int?,
    val unit: WeightUnit?,
) {

    @FallbackEnum(name = "KG")
    @JsonClass(generateAdapter = false)
    enum class WeightUnit {
        KG,
        POUND,
    }
}
