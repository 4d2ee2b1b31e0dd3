/*
 * Describes a status banner read from JSON, with a severity type, a required id and description,
 * and an actions list that becomes empty when the actions key is absent.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusBannerResponse(
    val type: Type,
    val title: String?,
    @param:Json(name = "banner_id")
    val bannerId: String,
    val description: String,
    val actions: List<Action> = emptyList()
) {
    @FallbackEnum(name = "CRITICAL")
    @JsonClass(generateAdapter = false)
    enum class Type {
        /**
         * Lookups use these lowercase Json names, not the constant names, and "info" is the wire
         * value for INFORMATION.
         */
        @Json(name = "info") INFORMATION,
        @Json(name = "warning") WARNING,
        @Json(name = "critical") CRITICAL
    }

    @JsonClass(generateAdapter = true)
    data class Action(
        @param:Json(name = "smart_faq_id")
        val smartFaqId: Int?,
        val title: String,
        val url: String
    )
}
