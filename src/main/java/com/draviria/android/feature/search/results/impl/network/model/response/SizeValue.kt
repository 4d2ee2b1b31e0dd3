/*
 * Pairs a nullable integer with a nullable unit, CM or INCH, both read from JSON by Moshi.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SizeValue(
    val value: Int?,
    val unit: SizeUnit?
) {
    @JsonClass(generateAdapter = false)
    @FallbackEnum(name = "CM")
    enum class SizeUnit {
        CM,
        INCH
    }
}
