/*
 * Builds a FareTypesInfo with saver, standard and flexi fare types from an ancillary offers
 * response, or returns null when the response's isFareTypesValid is false. from passes each of the
 * three fare type package offers to getFareType. getFareType turns the offer's rules into a
 * service package plan, price, change discount, refund and non-refundable period, and reads the
 * handling fee from the response's matching service package offer. The class keeps no state, so
 * its calls can be made in any order.
 */
package com.draviria.android.faretypes.model.logic

import com.draviria.android.ancillaries.model.logic.booking.ServicePackage
import com.draviria.android.ancillaries.model.network.AncillaryOffersResponse
import com.draviria.android.treasury.model.logic.Price
import java.util.Locale

class FareTypesInfoFactory {

    /**
     * Each package is read with !!, which throws NullPointerException if it is null; the return
     * inside let exits from directly with the built FareTypesInfo.
     */
    fun from(ancillariesOffers: AncillaryOffersResponse): FareTypesInfo? {
        return ancillariesOffers.takeIf { it.isFareTypesValid }?.let { ancillariesOffers ->
            val saver = getFareType(ancillariesOffers.fareTypeSaverPackage!!, ancillariesOffers)
            val standard = getFareType(ancillariesOffers.fareTypeStandardPackage!!, ancillariesOffers)
            val flexi = getFareType(ancillariesOffers.fareTypeFlexiPackage!!, ancillariesOffers)
            return FareTypesInfo(
                    saverFare = saver,
                    standardFare = standard,
                    flexiFare = flexi
            )
        }
    }

    private fun getFareType(
            fareTypeOffer: AncillaryOffersResponse.FareTypeOffer,
            ancillariesOffers: AncillaryOffersResponse
    ): FareType {
        // The plan is resolved first because it serves both as the stored plan and as the key that
        // servicePackageFor uses to find the offer carrying the handling fee.
        val servicePackage: ServicePackage.Plan = getServicePackage(fareTypeOffer.rules)

        val fareTypePlan: FareType.Plan = getFareTypePlan(fareTypeOffer)

        val price: Price = Price.from(fareTypeOffer.price)
        val ruleSetId = fareTypeOffer.ruleSetId

        val changeDiscount = FareType.ChangeDiscount(
                fareTypeOffer.rules.changeDiscountAbs,
                fareTypeOffer.rules.changeDiscountPct
        )
        val refund = FareType.Refund(
                fareTypeOffer.rules.refundAbs,
                fareTypeOffer.rules.refundPct
        )
        // The handling fee comes from the matching service package offer, 0.0 when it is missing
        val fareTypeServicePackage = ancillariesOffers.servicePackageFor(servicePackage)?.let { servicePackageOffer ->
            servicePackageOffer.rules?.let { rules ->
                rules.handlingFee?.let { handlingFee ->
                    FareType.ServicePackage(
                            processingFee = handlingFee.toDouble(),
                            plan = servicePackage,
                            originalPlan = getOriginalServicePackage(fareTypeOffer.rules)
                    )
                }
            }
        } ?: FareType.ServicePackage(
                processingFee = 0.0,
                plan = servicePackage,
                originalPlan = getOriginalServicePackage(fareTypeOffer.rules)
                )

        // A missing loyalty option is stored as an empty string, so FareType always gets a
        // non-null value.
        val loyalty = fareTypeOffer.loyaltyOption ?: ""
        val nonRefundablePeriod = fareTypeOffer.rules.nonRefundablePeriod

        return FareType(
                plan = fareTypePlan,
                price = price,
                ruleSetId = ruleSetId,
                changeDiscount = changeDiscount,
                refund = refund,
                servicePackage = fareTypeServicePackage,
                loyaltyOption = loyalty,
                nonRefundablePeriod = nonRefundablePeriod
        )
    }

    /**
     * The match is exact and case-sensitive: "flexi" gives FLEXI, while "Flexi", "saver" or any
     * other text falls through to SAVER.
     */
    private fun getFareTypePlan(fareTypeOffer: AncillaryOffersResponse.FareTypeOffer) =
            when (fareTypeOffer.fareType) {
                "standard" -> FareType.Plan.STANDARD
                "flexi" -> FareType.Plan.FLEXI
                else -> FareType.Plan.SAVER
            }

    private fun getServicePackage(fareRules: AncillaryOffersResponse.FareTypeRules): ServicePackage.Plan {
        // Locale.ROOT keeps the uppercasing independent of the device language, and valueOf throws
        // IllegalArgumentException when the uppercased name matches no constant.
        return ServicePackage.Plan.valueOf(fareRules.servicePackage.uppercase(Locale.ROOT))
    }

    /**
     * Returns null when the rules have no original service package; otherwise it is resolved the
     * same way as getServicePackage.
     */
    private fun getOriginalServicePackage(fareRules: AncillaryOffersResponse.FareTypeRules): ServicePackage.Plan? {
        fareRules.originalServicePackage?.let {
            it.uppercase(Locale.ROOT)?.let {
                return ServicePackage.Plan.valueOf(it)
            }
        }
        return null
    }
}
