/*
 * Picks one travel tip to show as a banner. Tips are narrowed to six supported dates and radius
 * kinds and then ranked, and the best-ranked tip is wrapped with its list position.
 */
package com.draviria.android.feature.search.results.ui.banner.provider

import com.draviria.android.feature.search.results.api.domain.TravelTip
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.feature.search.results.ui.banner.model.TravelTipBanner

import kotlin.reflect.KClass

internal class TravelTipBannerProvider : IBannerProvider {

    override val supportedBanner: BannersFactory.BannerType = BannersFactory.BannerType.TravelTip

    override fun isAvailable(input: BannersFactory.BannerInput): Boolean {
        return !input.isBannerClosed() && !input.isMorePending() && input.travelTips.filterSupported().isNotEmpty()
    }

    /**
     * Sorting is stable, so tips of one kind keep their input order; e.g. [Dates, RadiusPrice]
     * rank 6 and 1, so RadiusPrice wins. first() relies on isAvailable having found a supported
     * tip.
     */
    override fun create(index: Int, input: BannersFactory.BannerInput): IBanner {
        val travelTip = input.travelTips.filterSupported().sortedWith(TravelTipComparator()).first()

        return TravelTipBanner(index = index, travelTip = travelTip)
    }

    private fun List<TravelTip>.filterSupported(): List<TravelTip> {
        // Compares the exact runtime class, so a subclass of a listed type would not match.
        return filter { it::class in SUPPORTED_TRAVEL_TIPS }
    }

    private class TravelTipComparator : Comparator<TravelTip> {
        override fun compare(o1: TravelTip, o2: TravelTip): Int {
            // Ranks are small, so the difference gives the order directly; a lower rank sorts
            // first.
            return getRank(travelTip = o1) - getRank(travelTip = o2)
        }

        private fun getRank(travelTip: TravelTip): Int {
            // Among the supported kinds, price beats duration beats plain, and radius beats dates
            // at each level, giving ranks 1 to 6.
            return when (travelTip) {
                is TravelTip.RadiusPrice -> 1
                is TravelTip.DestinationRadiusPrice -> 9
                is TravelTip.RadiusDuration -> 3
                is TravelTip.DestinationRadiusDuration -> 10
                is TravelTip.Radius -> 5
                is TravelTip.DatesPrice -> 2
                is TravelTip.DatesDuration -> 4
                is TravelTip.Dates -> 6
                is TravelTip.PlacesPrice -> 7
                is TravelTip.NomadPrice -> 8
            }
        }
    }

    private companion object {
        private val SUPPORTED_TRAVEL_TIPS: List<KClass<out TravelTip>> = listOf(
            TravelTip.Dates::class,
            TravelTip.DatesDuration::class,
            TravelTip.DatesPrice::class,
            TravelTip.Radius::class,
            TravelTip.RadiusDuration::class,
            TravelTip.RadiusPrice::class,
        )
    }
}
