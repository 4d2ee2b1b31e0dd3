/*
 * Offers the price-alert banner while no more results are pending, the banner is open and no alert
 * has been created yet.
 */
package com.draviria.android.feature.search.results.ui.banner.provider

import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.feature.search.results.ui.banner.model.PriceAlertBanner

internal class PriceAlertBannerProvider : IBannerProvider {

    override val supportedBanner: BannersFactory.BannerType = BannersFactory.BannerType.PriceAlert

    override fun isAvailable(input: BannersFactory.BannerInput): Boolean {
        return !input.isBannerClosed() &&
            !input.isMorePending() &&
            !input.isPriceAlertCreated()
    }

    /**
     * Nothing from the input beyond the position goes into the banner.
     */
    override fun create(index: Int, input: BannersFactory.BannerInput): IBanner {
        return PriceAlertBanner(index = index)
    }
}
