/*
 * Decides which fare lock offers are shown and which one is preselected, based on the AbTestConfig
 * variant read on every call. Offers count as three-day when their category equals the "3_days"
 * constant. Both methods throw IllegalArgumentException on an empty list.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferCategory
import com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig.AncillariesFareLockMultipleOffersAbTest
import com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig.AncillariesFareLockMultipleOffersVariant
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig

internal class ABTestRemoteOffersFilter(
    private val abTestConfig: AbTestConfig
) : IRemoteOffersFilter {
    companion object {
        private val THREE_DAYS_OFFER_CATEGORY = FareLockOfferCategory("3_days")
    }

    override fun resolvePreselectedOffer(offers: List<FareLockOffer>): FareLockOffer? {
        require(offers.isNotEmpty()) {
            "No fare lock offers provided to selected preferred"
        }
        // minByOrNull keeps the first of several offers with the same lowest total.
        val cheapestOffer = offers.minByOrNull { it.price.total }
        val threeDayOffer = offers.firstOrNull{ it.isThreeDaysCategory() }
        // Under the two three-day-only variants this returns null when no three-day offer exists,
        // while PreselectedThreeDaysVariant falls back to the cheapest.
        return when(abTestConfig.getVariant(AncillariesFareLockMultipleOffersAbTest)) {
            AncillariesFareLockMultipleOffersVariant.PreselectedThreeDaysVariant -> threeDayOffer ?: cheapestOffer
            AncillariesFareLockMultipleOffersVariant.PreselectedCheapestVariant -> cheapestOffer
            AncillariesFareLockMultipleOffersVariant.ThreeDaysOnlyVariant,
            AncillariesFareLockMultipleOffersVariant.NoneThreeDaysOnlyVariant -> threeDayOffer
        }
    }

    override fun filterAvailable(offers: List<FareLockOffer>): List<FareLockOffer> {
        require(offers.isNotEmpty()) {
            "No fare lock offers provided to filter available"
        }
        // The three-day-only variants can return an empty list even though the input was not
        // empty.
        return when(abTestConfig.getVariant(AncillariesFareLockMultipleOffersAbTest)) {
            AncillariesFareLockMultipleOffersVariant.PreselectedCheapestVariant,
            AncillariesFareLockMultipleOffersVariant.PreselectedThreeDaysVariant -> offers
            AncillariesFareLockMultipleOffersVariant.ThreeDaysOnlyVariant,
            AncillariesFareLockMultipleOffersVariant.NoneThreeDaysOnlyVariant -> offers.filter {
                it.isThreeDaysCategory()
            }
        }
    }

    private fun FareLockOffer.isThreeDaysCategory(): Boolean {
        return offerCategory == THREE_DAYS_OFFER_CATEGORY
    }
}
