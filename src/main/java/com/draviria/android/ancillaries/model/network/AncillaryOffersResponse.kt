/*
 * Describes an ancillary offers payload that Moshi parses through generated adapters, with five
 * optional sections that each wrap a list of offers. The computed properties search the fare type
 * and service package lists by matching string constants held in the nested companion objects. The
 * validity flags build on those lookups, and servicePackageFor maps a Plan onto them. Each getter
 * reruns its linear search on every access, so nothing is cached between reads.
 */
package com.draviria.android.ancillaries.model.network

import com.draviria.android.treasury.model.network.PriceNetwork
import com.draviria.mobile.util.model.JsonObject
import com.draviria.android.ancillaries.model.logic.booking.ServicePackage.Plan
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AncillaryOffersResponse(
    @Json(name = "fare_type") val fareType: FareType?,
    @Json(name = "service_package") val servicePackagePackage: ServicePackage?,
    @Json(name = "blueribbon_bags") val blueRibbonBags: BlueRibbonBags?,
    @Json(name = "seating") val seating: Seating?,
    @Json(name = "airhelp_plus") val airHelpPlus: AirHelpPlus?
) : JsonObject() {

    /**
     * find returns the first offer whose ticket value matches, so duplicates after it are ignored.
     * The result is null when the section is absent or no offer matches; the matching is exact and
     * case-sensitive.
     */
    val fareTypeSaverPackage: FareTypeOffer? get() = fareType?.offers?.find { it.fareType == FareTypeOffer.TYPE_SAVER }
    val fareTypeStandardPackage: FareTypeOffer? get() = fareType?.offers?.find { it.fareType == FareTypeOffer.TYPE_STANDARD }
    val fareTypeFlexiPackage: FareTypeOffer? get() = fareType?.offers?.find { it.fareType == FareTypeOffer.TYPE_FLEXI }

    /**
     * The same first-match lookup as the fare getters, but it compares the level field against the
     * ServicePackageOffer constants.
     */
    val servicePackageBasic: ServicePackageOffer? get() = servicePackagePackage?.offers?.find { it.level == ServicePackageOffer.TYPE_BASIC }
    val servicePackagePlus: ServicePackageOffer? get() = servicePackagePackage?.offers?.find { it.level == ServicePackageOffer.TYPE_PLUS }
    val servicePackagePremium: ServicePackageOffer? get() = servicePackagePackage?.offers?.find { it.level == ServicePackageOffer.TYPE_PREMIUM }

    /**
     * Elvis binds tighter than &&, so this reads as (airHelp empty or absent) && (bags empty or
     * absent). For example, a null airHelpPlus with one bag offer gives true && false = false.
     * Seating, fare type and service package are not checked here.
     */
    val isAncillariesEmpty: Boolean get() = airHelpPlus?.offers?.isEmpty() ?: true && blueRibbonBags?.offers?.isEmpty() ?: true

    /**
     * This is true only when all three tiers resolve. One missing tier, such as no "flexi" offer,
     * makes it false.
     */
    val isFareTypesValid: Boolean get() = fareTypeSaverPackage != null && fareTypeStandardPackage != null && fareTypeFlexiPackage != null

    val isServicePackagesValid: Boolean get() = servicePackageBasic != null && servicePackagePlus != null && servicePackagePremium != null

    /**
     * The else branch is required because the subject is nullable. It returns null for a null plan
     * and for any Plan value not listed.
     */
    fun servicePackageFor(plan: Plan?): ServicePackageOffer? = when (plan) {
        Plan.BASIC -> servicePackageBasic
        Plan.PLUS -> servicePackagePlus
        Plan.PREMIUM -> servicePackagePremium
        else -> null
    }

    @JsonClass(generateAdapter = true)
    data class FareType(
        val offers: List<FareTypeOffer>
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class ServicePackage(
        val offers: List<ServicePackageOffer>
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class AirHelpPlus(
        val offers: List<AirHelpPlusOffer>
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class BlueRibbonBags(
        val offers: List<BlueRibbonBagsOffer>
    ) : JsonObject()

    /**
     * status and ttl are non-null. A generated Moshi adapter throws JsonDataException if either is
     * missing or null, and that fails the parse of the whole response.
     */
    @JsonClass(generateAdapter = true)
    data class Seating(
        val status: String,
        val ttl: Long,
        val offers: List<SeatingOffer>
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class AirHelpPlusOffer(
        val price: PriceNetwork?,
        @Json(name = "loyalty_option") val loyaltyOption: String?
    ) : JsonObject() {
        /**
         * Only price decides validity; a null loyaltyOption is still accepted.
         */
        val isValid: Boolean get() = price != null
    }

    @JsonClass(generateAdapter = true)
    data class BlueRibbonBagsOffer(
        @Json(name = "passenger_idx") val passengerIndex: Int?,
        val price: PriceNetwork?,
        @Json(name = "loyalty_option") val loyaltyOption: String?
    ) : JsonObject() {
        /**
         * A bag offer is usable only with both a price and the passenger index it belongs to.
         */
        val isValid: Boolean get() = price != null && passengerIndex != null
    }

    @JsonClass(generateAdapter = true)
    data class SeatingOffer(
        @Json(name = "loyalty_option") val loyaltyOption: String?,
        @Json(name = "price_source") val priceSource: String?,
        @Json(name = "quick_options") val quickOptions: List<QuickOption>?,
        @Json(name = "segment_code") val segmentCode: String?
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class QuickOption(
        val option: String?,
        val price: PriceNetwork?
    ) : JsonObject()

    /**
     * ruleSetId, level and rules are non-null, so the adapter rejects an offer that lacks any of
     * them. upgradePrices uses Plan as its key, so its JSON object keys must convert to Plan
     * values.
     */
    @JsonClass(generateAdapter = true)
    data class ServicePackageOffer(
        @Json(name = "ruleset_id") val ruleSetId: Int,
        @Json(name = "level") val level: String,
        @Json(name = "upgrade_prices") val upgradePrices: Map<Plan, PriceNetwork>?,
        @Json(name = "loyalty_option") val loyaltyOption: String?,
        val rules: ServicePackageRules
    ) : JsonObject() {
        companion object {
            const val TYPE_BASIC = "basic"
            const val TYPE_PLUS = "plus"
            const val TYPE_PREMIUM = "premium"
        }
    }

    /**
     * The "ticket" JSON key fills fareType, and the fare getters above compare that value against
     * these constants. price and rules are required, so a missing one makes parsing fail.
     */
    @JsonClass(generateAdapter = true)
    data class FareTypeOffer(
        @Json(name = "ticket") val fareType: String,
        val price: PriceNetwork,
        val rules: FareTypeRules,
        @Json(name = "ruleset_id") val ruleSetId: Int,
        @Json(name = "loyalty_option") val loyaltyOption: String?
    ) : JsonObject() {
        companion object {
            const val TYPE_SAVER = "saver"
            const val TYPE_STANDARD = "standard"
            const val TYPE_FLEXI = "flexi"
        }
    }

    @JsonClass(generateAdapter = true)
    data class ServicePackageRules(
        @Json(name = "caller_priority") val callerPriority: String,
        @Json(name = "cs_availability") val csAvailability: String,
        @Json(name = "currency") val currency: String?,
        @Json(name = "email_support") val emailSupport: String,
        @Json(name = "handling_fee") val handlingFee: String
    ) : JsonObject()

    /**
     * Each discount and refund is given as both an absolute and a percentage field, and either may
     * be null. servicePackage is the only required field here.
     */
    @JsonClass(generateAdapter = true)
    data class FareTypeRules(
        @Json(name = "change_discount_abs") val changeDiscountAbs: Double?,
        @Json(name = "change_discount_pct") val changeDiscountPct: Double?,
        @Json(name = "currency") val currency: String?,
        @Json(name = "refund_abs") val refundAbs: Double?,
        @Json(name = "refund_pct") val refundPct: Double?,
        @Json(name = "service_package") val servicePackage: String,
        @Json(name = "original_service_package") val originalServicePackage: String?,
        @Json(name = "non_refundable_period") val nonRefundablePeriod: Long?
    ) : JsonObject()
}
