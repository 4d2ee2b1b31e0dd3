/*
 * Models one fare option (plan, price, change and refund terms, service package) and checks
 * whether it can be offered. isValid requires refund and change discount each to carry at least
 * one value, a non-zero rule set id and a non-zero total price.
 */
package com.draviria.android.faretypes.model.logic

import com.draviria.android.treasury.model.logic.Price
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.evtevia.skypicker.extension.jsonNameValue

data class FareType(
    val plan: Plan,
    val price: Price,
    val ruleSetId: Int,
    val changeDiscount: ChangeDiscount,
    val refund: Refund,
    val servicePackage: ServicePackage,
    val loyaltyOption: String,
    val nonRefundablePeriod: Long?
) : JsonObject() {

    fun isValid(): Boolean = refund.isValid()
            && changeDiscount.isValid()
            && ruleSetId != 0
            && !price.total.isZero

    fun isSuperCarrier() = plan.isSuperCarrier()

    enum class Plan {
        @Json(name = "saver")
        SAVER,
        @Json(name = "standard")
        STANDARD,
        @Json(name = "flexi")
        FLEXI;

        companion object {

            /**
             * Compares the input against each constant's jsonNameValue, ignoring case; if nothing
             * matches, first throws NoSuchElementException rather than returning null.
             */
            fun from(value: String) = values().first { it.jsonNameValue.equals(value, true) }
        }

        // SAVER is the only plan that does not count.
        fun isSuperCarrier() = this == STANDARD || this == FLEXI
    }

    data class ServicePackage(
        val processingFee: Double,
        val plan: com.draviria.android.ancillaries.model.logic.booking.ServicePackage.Plan,
        val originalPlan: com.draviria.android.ancillaries.model.logic.booking.ServicePackage.Plan? = null
    ) : JsonObject() {

        fun isPlanHigherThanOriginal() = plan.isHigherThan(originalPlan)
    }

    data class ChangeDiscount(
        val absoluteValue: Double? = null,
        val percentageValue: Double? = null
    ) : JsonObject() {

        /**
         * Valid when either value is set; both null makes the owning fare invalid, as does the
         * same rule in Refund.
         */
        fun isValid() = absoluteValue != null || percentageValue != null
    }

    data class Refund(
        val absoluteValue: Double? = null,
        val percentageValue: Double? = null
    ) : JsonObject() {

        fun isValid() = absoluteValue != null || percentageValue != null
    }
}
