package com.draviria.android.feature.search.results.ui.banner.provider

import com.draviria.android.feature.search.filtertags.api.di.ResultsType
import com.draviria.android.feature.search.results.api.domain.BaggageEligibility
import com.draviria.android.feature.search.results.api.domain.TravelTip
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.feature.search.travelparams.api.TravelParams

/**
 * Builds the banners placed among the results: the banner types are asked in the order of
 * [BannerType], and each one whose provider is available takes the next of the positions, one
 * banner every [BANNER_SPACING] results, as long as that position lies within the results.
 */
internal class BannersFactory(
    private val bannerProviders: List<IBannerProvider>,
) {

    enum class BannerType {
        AddCabinBagsOld,
        AddCabinBagsPriorityBoarding,
        AddBags,
        TravelTip,
        Nomad,
        PriceAlert,
        Feedback,
    }

    class BannerInput(
        val baggageEligibility: BaggageEligibility,
        private val isBannerClosed: Boolean,
        private val isFeedbackSubmitted: Boolean,
        private val isResultsChunkFetching: Boolean,
        private val isPriceAlertCreated: Boolean,
        val totalItinerariesNumber: Int,
        val resultsType: ResultsType,
        val travelTips: List<TravelTip>,
        val travelParams: TravelParams,
    ) {
        fun isBannerClosed(): Boolean = isBannerClosed

        fun isFeedbackSubmitted(): Boolean = isFeedbackSubmitted

        /** More results are still being fetched. */
        fun isMorePending(): Boolean = isResultsChunkFetching

        fun isPriceAlertCreated(): Boolean = isPriceAlertCreated
    }

    fun create(input: BannerInput): List<IBanner> {
        val banners = mutableListOf<IBanner>()
        for (type in BannerType.entries) {
            val index = FIRST_BANNER_INDEX + banners.size * BANNER_SPACING
            if (index > input.totalItinerariesNumber) break
            val provider = bannerProviders.firstOrNull { it.supportedBanner == type } ?: continue
            if (provider.isAvailable(input)) {
                banners += provider.create(index, input)
            }
        }
        return banners
    }

    private companion object {
        const val FIRST_BANNER_INDEX = 3
        const val BANNER_SPACING = 5
    }
}
