/*
 * Merges result itineraries with banner visuals into one list for the travel results screen.
 * combine copies the itinerary list, builds a visual for each banner through createVisual, and
 * inserts it at the banner's index. createVisual sends each banner type to its matching factory
 * from the constructor.
 */
package com.draviria.android.search.travelresults.banner.viewmodel

import com.draviria.android.search.banner.logic.AddBagsBanner
import com.draviria.android.search.banner.ui.AddBagsBannerVisualFactory
import com.draviria.android.search.extension.mapNotNullPair
import com.draviria.android.search.travelresults.banner.model.CarRentalBanner
import com.draviria.android.search.travelresults.banner.model.EmptyErrorBanner
import com.draviria.android.search.travelresults.banner.model.FlyToCampaignBanner
import com.draviria.android.search.travelresults.banner.model.IBanner
import com.draviria.android.search.travelresults.banner.model.ITravelTipBanner
import com.draviria.android.search.travelresults.banner.model.NomadBanner
import com.draviria.android.search.travelresults.banner.model.PriceAlertBanner
import com.draviria.android.search.travelresults.banner.model.TravelRestrictionsBanner
import com.draviria.android.search.travelresults.viewmodel.FlyToCampaignVisualFactory
import com.draviria.android.search.travelresults.viewmodel.IResultVisual
import com.draviria.android.search.travelresults.viewmodel.TravelResultsVisualFactory

class TravelResultsBannerVisualFactory(
        private val addBagsBannerVisualFactory: AddBagsBannerVisualFactory,
        private val carRentalBannerVisualFactory: CarRentalBannerVisualFactory,
        private val flyToCampaignVisualFactory: FlyToCampaignVisualFactory,
        private val nomadBannerVisualFactory: NomadBannerVisualFactory,
        private val travelTipBannerVisualFactory: TravelTipBannerVisualFactory,
        private val restrictionsVisualFactory: RestrictionsBannerVisualFactory,
        private val travelResultsVisualFactory: TravelResultsVisualFactory
) {

    /**
     * Banners are inserted in list order, so each insert shifts later items right. With
     * itineraries [A, B, C] and banners at indexes 1 and 3, the first insert gives [A, X, B, C],
     * so the second visual lands before C rather than after it. The input list itself is not
     * modified.
     */
    fun combine(itineraries: List<IResultVisual>, banners: List<IBanner>): List<IResultVisual> = itineraries
            .toMutableList().apply {
                banners
                        .filter { itineraries.size >= it.index }
                        // this wont crash thanks to filter
                        .mapNotNullPair { it.index to createVisual(it) }
                        .forEach { add(it.first, it.second) }
            }

    /**
     * Branches are tested from top to bottom and the first matching type wins. A banner of any
     * other type yields null.
     */
    fun createVisual(banner: IBanner): IResultVisual? = when (banner) {
        is AddBagsBanner -> addBagsBannerVisualFactory.create()
        is CarRentalBanner -> carRentalBannerVisualFactory.create(banner)
        is EmptyErrorBanner -> travelResultsVisualFactory.createEmptyVisual(banner.isHigherClass)
        is FlyToCampaignBanner -> flyToCampaignVisualFactory.create(banner)
        is NomadBanner -> nomadBannerVisualFactory.create(banner)
        is ITravelTipBanner -> travelTipBannerVisualFactory.create(banner)
        is PriceAlertBanner -> PriceAlertBannerVisual
        is TravelRestrictionsBanner -> restrictionsVisualFactory.create(banner)
        else -> null
    }
}
