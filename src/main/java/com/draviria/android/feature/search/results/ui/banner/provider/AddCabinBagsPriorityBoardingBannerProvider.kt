/*
 * Offers the cabin-bags priority-boarding banner when the expanded cabin-bags A/B test variant is
 * enabled.
 */
package com.draviria.android.feature.search.results.ui.banner.provider

import com.draviria.android.feature.search.remoteconfig.abtest.AddCabinBagsExpandedAbTest
import com.draviria.android.feature.search.results.ui.banner.model.AddCabinBagsPriorityBoardingBanner
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig

internal class AddCabinBagsPriorityBoardingBannerProvider(
    private val abTestConfig: AbTestConfig
) : IBannerProvider {

    override val supportedBanner: BannersFactory.BannerType =
        BannersFactory.BannerType.AddCabinBagsPriorityBoarding

    /**
     * Eligibility here covers the top fifteen itineraries, which is wider than the top five the
     * old banner checks. The variant is queried on every call.
     */
    override fun isAvailable(input: BannersFactory.BannerInput): Boolean {
        val variant = abTestConfig.getVariant(AddCabinBagsExpandedAbTest)

        return variant.isEnabled && input.baggageEligibility.topFifteenItinerariesEligible
    }

    override fun create(index: Int, input: BannersFactory.BannerInput): IBanner =
        AddCabinBagsPriorityBoardingBanner(index)
}
