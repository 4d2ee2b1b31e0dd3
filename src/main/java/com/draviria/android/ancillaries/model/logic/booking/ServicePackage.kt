/*
 * Models one service package offer: its plan tier, support rules and a list of prices per plan,
 * from which getPrice picks one. Unknown JSON plan values deserialize to BASIC through
 * FallbackEnum, and the declaration order BASIC, PLUS, PREMIUM serves as the ranking in
 * isHigherThan.
 */
package com.draviria.android.ancillaries.model.logic.booking

import com.draviria.android.treasury.model.logic.Price
import com.draviria.mobile.util.model.JsonObject
import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Json

data class ServicePackage(
    val plan: Plan,
    val upgradePrices: List<UpgradePrice>,
    val handlingFee: Double,
    val ruleSetId: Int,
    val callerPriority: CallerPriority,
    val customerServiceAvailability: CustomerServiceAvailability,
    val emailSupport: Boolean,
    val loyaltyOption: String
) : JsonObject() {

    fun getPrice(selectedFareTypeServicePackage: Plan?): Price {
        // A null selection is priced as BASIC, and a plan with no matching entry costs Price.zero.
        val plan = selectedFareTypeServicePackage ?: Plan.BASIC
        val upgradePrice = upgradePrices.firstOrNull { it.plan == plan }
        return upgradePrice?.price ?: Price.zero
    }

    @FallbackEnum(name = "BASIC")
    enum class Plan {
        @Json(name = "basic") BASIC,
        @Json(name = "plus") PLUS,
        @Json(name = "premium") PREMIUM;

        fun isHigherThan(plan: Plan?): Boolean {
            // A null plan counts as -1, so every plan is higher than null; PLUS (1) is higher than
            // BASIC (0) but not PREMIUM (2).
            return this.ordinal > (plan?.ordinal ?: -1)
        }
    }

    enum class CallerPriority {
        LOW, MEDIUM, HIGH
    }

    enum class CustomerServiceAvailability {
        LIMITED, EXTENDED
    }

    data class UpgradePrice(
        val plan: Plan,
        val price: Price
    ) : JsonObject()
}
