/*
 * Offers the older cabin-bags banner when the expanded cabin-bags A/B test variant is disabled.
 */
package com.draviria.android.feature.search.results.ui.banner.provider

import com.draviria.android.feature.search.remoteconfig.abtest.AddCabinBagsExpandedAbTest
import com.draviria.android.feature.search.results.ui.banner.model.AddCabinBagsOldBanner
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig

internal class AddCabinBagsOldBannerProvider(
    private val abTestConfig: AbTestConfig
) : IBannerProvider {

    override val supportedBanner: BannersFactory.BannerType = BannersFactory.BannerType.AddCabinBagsOld

    /**
     * This is the mirror of the priority-boarding provider, which needs the same variant enabled,
     * so for one variant value at most one of the two can be available; this one also needs the
     * top five itineraries eligible.
     */
    override fun isAvailable(input: BannersFactory.BannerInput): Boolean {
        val variant = abTestConfig.getVariant(AddCabinBagsExpandedAbTest)

        return !variant.isEnabled && input.baggageEligibility.topFiveItinerariesEligible
    }

    override fun create(index: Int, input: BannersFactory.BannerInput): IBanner = AddCabinBagsOldBanner(index)
}
