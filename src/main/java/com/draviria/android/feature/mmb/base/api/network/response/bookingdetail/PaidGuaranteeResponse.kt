/*
 * Models a booking's paid guarantee as an optional banner and an optional type, each an enum whose
 * constants map to JSON strings.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaidGuaranteeResponse(
    @Json(name = "guarantee_banner") val guaranteeBanner: Banner?,
    val type: Type?
) {
    /**
     * With generateAdapter = false, no dedicated adapter class is made for this enum, and its
     * FallbackEnum points at LEGACY.
     */
    @FallbackEnum(name = "LEGACY")
    @JsonClass(generateAdapter = false)
    enum class Banner {
        @Json(name = "paid_meta_partner_vi")
        PAID_META_PARTNER_VI,
        @Json(name = "not_paid_meta_partner_vi")
        NOT_PAID_META_PARTNER_VI,
        @Json(name = "paid_vi")
        PAID_VI,
        @Json(name = "paid_non_vi")
        PAID_NON_VI,
        @Json(name = "not_paid_vi")
        NOT_PAID_VI,
        @Json(name = "not_paid_non_vi")
        NOT_PAID_NON_VI,
        @Json(name = "legacy")
        LEGACY;
    }

    /**
     * The fallback here is NOT_PAID_VALUE, not LEGACY_VALUE. Constant names differ from JSON
     * names: LEGACY_VALUE is legacy.
     */
    @FallbackEnum(name = "NOT_PAID_VALUE")
    @JsonClass(generateAdapter = false)
    enum class Type {
        @Json(name = "legacy")
        LEGACY_VALUE,
        @Json(name = "paid")
        PAID_VALUE,
        @Json(name = "not_paid")
        NOT_PAID_VALUE;
    }
}
