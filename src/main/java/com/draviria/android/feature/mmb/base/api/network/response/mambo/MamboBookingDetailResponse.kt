/*
 * Describes the JSON body of a booking detail reply for Moshi, which maps snake_case keys onto
 * nested data classes through @Json names. Only booking and passengers are non-null, so every
 * other section may be missing and then decodes as null. Where a property has a default, such as
 * false or -1, that value is used when its key is absent. ServicePackageLevel turns off the
 * generated adapter and carries @FallbackEnum instead.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class MamboBookingDetailResponse(
    val alternatives: Alternatives?,
    val invoices: InvoicesResponse?,
    val booking: MamboBookingResponse,
    val passengers: List<MamboPassengerResponse>,
    @Json(name = "refund_applications") val refundApplications: List<RefundApplication>?,
    @Json(name = "service_package_ruleset") val servicePackageRuleset: ServicePackageRuleset?,
    @Json(name = "status_banners") val statusBanners: List<StatusBannerResponse>?,
    @Json(name = "emergency_banners") val emergencyBanners: List<EmergencyBannerResponse>?
) {

    /**
     * When their keys are missing, isLive becomes false and resolved becomes null, while
     * validUntil is decoded as a java.util.Date. Each key of emergency maps to a detail that holds
     * only a scenario string.
     */
    @JsonClass(generateAdapter = true)
    data class Alternatives(
        val action: Action?,
        val emergency: Map<String, EmergencyDetail>?,
        @Json(name = "is_live") val isLive: Boolean = false,
        @Json(name = "resolved") val resolved: ResolvedDetail? = null,
        @Json(name = "valid_until") val validUntil: Date?
    ) {

        enum class Action {
            AERO,
            CS,
            INFO,
            KIWI,
            PATA,
            PAX,
            REPAIR,
            EXPIRED,
            WAIT
        }

        @JsonClass(generateAdapter = true)
        data class ResolvedDetail(
            val abid: Int?,
            val type: String?
        )

        @JsonClass(generateAdapter = true)
        data class EmergencyDetail(
            val scenario: String
        )

        companion object {
            @Suppress("ktlint:standard:property-naming")
            private val DESCRIPTION_HIDING_SCENARIOS = listOf(
                "FORCE_MAJEURE_TRIGGER_NOW",
                "FORCE_MAJEURE_TRIGGER_AFTER_SC",
                "GUARANTEE_OR_CONTRIBUTION",
                "GUARANTEE_OR_STOP_SHOT"
            )
        }
    }

    /**
     * A missing id becomes -1.
     */
    @JsonClass(generateAdapter = true)
    data class RefundApplication(
        val id: Int = -1,
        val reason: String?,
        @Json(name = "refund_state") val refundState: String?,
        @Json(name = "refund_offer_ids") val refundOfferIds: List<Int>?
    )

    /**
     * A missing ruleset_id becomes -1.
     */
    @JsonClass(generateAdapter = true)
    data class ServicePackageRuleset(
        @Json(name = "ruleset_id") val rulesetId: Int = -1,
        val level: ServicePackageLevel?,
        val rules: Rules?
    ) {

        /**
         * All values, including handlingFee and currency, are kept as raw strings and are not
         * parsed here.
         */
        @JsonClass(generateAdapter = true)
        data class Rules(
            @Json(name = "caller_priority") val callerPriority: String?,
            @Json(name = "cs_availability") val csAvailability: String?,
            val currency: String?,
            @Json(name = "email_support") val emailSupport: String?,
            @Json(name = "handling_fee") val handlingFee: String?
        )

        @JsonClass(generateAdapter = false)
        @FallbackEnum(name = "NONE")
        enum class ServicePackageLevel {
            @Json(name = "basic")
            BASIC,

            @Json(name = "plus")
            PLUS,

            @Json(name = "premium")
            PREMIUM,

            NONE
        }
    }
}
