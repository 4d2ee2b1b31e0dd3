/*
 * Describes an emergency banner with a severity, a required title and description, and an optional
 * action carrying its own title, url and FAQ id.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EmergencyBannerResponse(
    public val type: Type,
    public val title: String,
    public val description: String,
    public val action: Action? = null
) {
    @FallbackEnum(name = "CRITICAL")
    @JsonClass(generateAdapter = false)
    public enum class Type {
        /**
         * JSON strings differ from the constant names, so "info" maps to INFORMATION.
         */
        @Json(name = "info") INFORMATION,
        @Json(name = "warning") WARNING,
        @Json(name = "critical") CRITICAL
    }

    /**
     * If the action key is absent, action keeps its default of null.
     */
    @JsonClass(generateAdapter = true)
    public data class Action(
        @Json(name = "smart_faq_id") public val smartFaqId: Int?,
        public val title: String,
        public val url: String
    )
}
