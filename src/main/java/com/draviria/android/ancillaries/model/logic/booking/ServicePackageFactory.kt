/*
 * Converts an ancillary offers response into ServicePackageInfo by mapping the basic, plus and
 * premium offers to ServicePackage objects. from returns null unless isServicePackagesValid is
 * true, and it checks this before the three offers are read with !!.
 */
package com.draviria.android.ancillaries.model.logic.booking

import com.draviria.android.ancillaries.model.network.AncillaryOffersResponse
import com.draviria.android.treasury.model.logic.Price
import com.evtevia.skypicker.extension.jsonNameValue

class ServicePackageFactory {

    fun from(offers: AncillaryOffersResponse): ServicePackageInfo? {
        if (!offers.isServicePackagesValid) return null

        return ServicePackageInfo(
            basicServicePackage = getServicePackage(offer = offers.servicePackageBasic!!),
            plusServicePackage = getServicePackage(offer = offers.servicePackagePlus!!),
            premiumServicePackage = getServicePackage(offer = offers.servicePackagePremium!!)
        )
    }

    private fun getServicePackage(offer: AncillaryOffersResponse.ServicePackageOffer): ServicePackage {
        // The plan is found by comparing jsonNameValue with level, defaulting to BASIC. valueOf
        // throws IllegalArgumentException when the uppercased text names no constant, so "low"
        // maps to LOW but "urgent" fails. emailSupport is true only for the exact string "true".
        return ServicePackage(
            plan = ServicePackage.Plan.values()
                .firstOrNull { it.jsonNameValue == offer.level }
                ?: ServicePackage.Plan.BASIC,
            upgradePrices = getUpgradePrices(offer = offer),
            handlingFee = offer.rules.handlingFee.toDouble(),
            ruleSetId = offer.ruleSetId,
            callerPriority = ServicePackage.CallerPriority.valueOf(offer.rules.callerPriority.uppercase()),
            customerServiceAvailability = ServicePackage.CustomerServiceAvailability.valueOf(offer.rules.csAvailability.uppercase()),
            emailSupport = offer.rules.emailSupport == "true",
            loyaltyOption = offer.loyaltyOption ?: ""
        )
    }

    private fun getUpgradePrices(offer: AncillaryOffersResponse.ServicePackageOffer): List<ServicePackage.UpgradePrice> {
        // Entries with a null key or value are dropped, and a missing map gives an empty list.
        return offer.upgradePrices
            ?.filter { it.key != null && it.value != null }
            ?.map {
                ServicePackage.UpgradePrice(
                    plan = it.key!!,
                    price = Price.from(it.value!!)
                )
            }
        ?: emptyList()
    }
}
