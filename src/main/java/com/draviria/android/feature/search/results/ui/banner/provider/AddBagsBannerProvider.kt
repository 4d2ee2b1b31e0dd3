/*
 * Decides whether the add-bags banner may appear in search results and builds it with only its
 * list position.
 */
package com.draviria.android.feature.search.results.ui.banner.provider

import com.draviria.android.feature.search.results.ui.banner.model.AddBagsBanner
import com.draviria.android.feature.search.results.ui.banner.model.IBanner

internal class AddBagsBannerProvider : IBannerProvider {

    override val supportedBanner: BannersFactory.BannerType = BannersFactory.BannerType.AddBags

    private fun isAddCabinBagsBannerAvailable(input: BannersFactory.BannerInput): Boolean {
        return input.baggageEligibility.anyItinerariesEligible
    }

    /**
     * True only when no itinerary is eligible for cabin bags, the banner was not closed, no more
     * results are pending and the searched travel params have no bags set.
     */
    override fun isAvailable(input: BannersFactory.BannerInput): Boolean =
        !isAddCabinBagsBannerAvailable(input) && !input.isBannerClosed() &&
            !input.isMorePending() && !input.travelParams.hasBags

    override fun create(index: Int, input: BannersFactory.BannerInput): IBanner = AddBagsBanner(index = index)
}
