/*
 * Builds the banner list for travel search results. getBanners packs its inputs into a
 * BannerContext, getBannerConfigs asks each per-banner builder for a candidate paired with a
 * priority, and processAddBagsBanner may remove the add-bags candidate. The remaining candidates
 * are grouped by banner index, and one banner is kept per index. Builders read flags from the
 * search meta and the feature and A/B test configs, and some delegate to injected sub-factories.
 * processAddBagsBanner also writes isAddBagsBannerAvailable back onto the passed search meta, so
 * calling getBanners changes that object.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.search.banner.logic.AddBagsBanner
import com.draviria.android.search.extension.isClassicSearch
import com.draviria.android.search.extension.isNotNomad
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelPlaces
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.search.travelform.network.response.TravelRestriction
import com.draviria.android.search.travelform.network.response.traveltip.TravelTip
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.search.travelresults.model.stack.AggregatedSearchMeta
import com.draviria.android.search.travelresults.model.stack.ClassicSearchMeta
import com.draviria.android.search.travelresults.model.stack.ISearchMeta
import com.draviria.android.search.travelresults.model.stack.NomadSearchMeta
import com.draviria.android.search.travelresults.model.stack.TravelTipSearchMeta
import com.draviria.android.search.travelresults.tracking.TravelResultsEventTracker
import org.joda.time.LocalDateTime
import timber.log.Timber

class TravelResultsBannerFactory(
    private val abTestConfig: AbTestConfig,
    private val featureConfig: FeatureConfig,
    private val carRentalBannerFactory: CarRentalBannerFactory,
    private val nomadBannerFactory: NomadBannerFactory,
    private val restrictionsBannerFactory: RestrictionsBannerFactory,
    private val travelTipBannerFactory: TravelTipBannerFactory,
    private val travelResultsEventTracker: TravelResultsEventTracker
) {

    /**
     * Entry point. For a classic search with results, index 2 might collect AddBags (3), Nomad
     * (5), TravelTip (4) and PriceAlert (1), and Nomad is kept; at index 0, restrictions (6) beats
     * car rental (2) and empty error (0). groupBy keeps indexes in the order they first appear in
     * the candidate list.
     */
    fun getBanners(
        searchMeta: ISearchMeta,
        travelParams: TravelParams,
        itineraries: List<TravelItinerary>,
        travelTipResponses: List<TravelTip>,
        travelRestrictions: List<TravelRestriction>,
        hasResults: Boolean,
        isLoading: Boolean,
        isPriceAlertCreated: Boolean
    ): List<IBanner> {
        return processAddBagsBanner(
            travelParams,
            searchMeta,
            getBannerConfigs(
                BannerContext(
                    travelParams = travelParams,
                    searchMeta = searchMeta,
                    itineraries = itineraries,
                    travelTipResponses = travelTipResponses,
                    travelRestrictionsResponse = travelRestrictions,
                    hasResults = hasResults,
                    isLoading = isLoading,
                    isPriceAlertCreated = isPriceAlertCreated
                )
            )
        )
            .groupBy { it.banner.index }
            // only the highest-priority banner is kept for each index
            .mapNotNull { (_, bannerConfigs) ->
                when (bannerConfigs.size) {
                    1 -> bannerConfigs.first().banner
                    else -> bannerConfigs.maxByOrNull { it.priority }?.banner
                }
            }
    }

    /**
     * Runs before grouping so that dropping the add-bags candidate lets the next-highest index-2
     * banner win. For example, with AddBags (3) and PriceAlert (1) and the filter-bags test off,
     * the result shows PriceAlert instead. Each branch that finds add-bags winning fires its
     * tracking event.
     */
    fun processAddBagsBanner(
        travelParams: TravelParams,
        searchMeta: ISearchMeta,
        bannerConfigs: List<BannerConfig>
    ): List<BannerConfig> {
        val isAddBagsBannerAvailable = isAddBagsBannerDisplayed(bannerConfigs)
        searchMeta.isAddBagsBannerAvailable = isAddBagsBannerAvailable
        return when {
            isAddBagsBannerAvailable && abTestConfig.isFilterBagsEnabled -> {
                travelResultsEventTracker.onBagsPromotionsDisplayed(travelParams.searchType)
                bannerConfigs
            }
            isAddBagsBannerAvailable -> {
                travelResultsEventTracker.onBagsPromotionsAvailable(travelParams.searchType)
                bannerConfigs.filterNot { it.banner is AddBagsBanner }
            }
            else -> {
                bannerConfigs
            }
        }
    }

    /**
     * True only when the highest-priority index-2 candidate is an AddBagsBanner; an empty list or
     * no index-2 candidate gives false.
     */
    fun isAddBagsBannerDisplayed(bannerConfigs: List<BannerConfig>): Boolean {
        val bannerConfig = bannerConfigs.filter { it.banner.index == 2 }
            .sortedByDescending { it.priority }
            .firstOrNull()
        return bannerConfig?.banner is AddBagsBanner
    }

    /**
     * Aggregated and unknown metas get no banners, nomad and travel-tip metas can only get the
     * price alert, and classic searches try every builder.
     */
    fun getBannerConfigs(bannerContext: BannerContext): List<BannerConfig> {
        return when (bannerContext.searchMeta) {
            is AggregatedSearchMeta -> listOf()
            is ClassicSearchMeta -> listOfNotNull(
                getAddBags(bannerContext),
                getCarRental(bannerContext),
                getEmptyError(bannerContext),
                getFlyToCampaign(bannerContext),
                getNomad(bannerContext),
                getTravelTip(bannerContext),
                getPriceAlert(bannerContext),
                getTravelRestrictions(bannerContext)
            )
            is NomadSearchMeta,
            is TravelTipSearchMeta -> listOfNotNull(getPriceAlert(bannerContext))
            else -> listOf()
        }
    }

    /**
     * The display event fires as soon as the sub-factory returns a banner, before priority
     * selection, so it is sent even when a higher-priority index-0 banner replaces it.
     */
    fun getCarRental(bannerContext: BannerContext): BannerConfig? =
        if (!bannerContext.hasResults && !bannerContext.isLoading && featureConfig.isNoResultsCarRentalBannerEnabled) {
            carRentalBannerFactory.create(bannerContext.travelParams, 0)?.let {
                travelResultsEventTracker.onSearchResultListCarRentalDisplayed(bannerContext.travelParams)
                BannerConfig(it, 2)
            }
        } else null

    /**
     * Has priority 0, the lowest at index 0, so it only shows when no other index-0 candidate
     * exists.
     */
    fun getEmptyError(bannerContext: BannerContext): BannerConfig? =
        if (!bannerContext.hasResults && !bannerContext.isLoading) {
            BannerConfig(EmptyErrorBanner(0, bannerContext.travelParams.cabinClass.isHigherClass), 0)
        } else null

    fun getFlyToCampaign(bannerContext: BannerContext): BannerConfig? {
        // Only the first sector is considered; first() throws if sectors is empty.
        val destinations = bannerContext.travelParams.sectors.first().toPlaces
        val dates = bannerContext.travelParams.sectors.first().departureStatus

        return if (bannerContext.hasResults &&
            featureConfig.isSearchFlyToMilanCampaignEnabled &&
            !bannerContext.searchMeta.isBannerClosed &&
            bannerContext.travelParams.isClassicSearch() &&
            destinations.isDestinationForFlyToCampaign() &&
            dates.isDepartureDateForFlyToCampaign()
        ) {
            // first{} cannot fail here because isDestinationForFlyToCampaign has already confirmed
            // a matching place.
            BannerConfig(
                FlyToCampaignBanner(2, destinations.items.first { it.id.isMilanId() }.cityName.value),
                7
            )
        } else {
            null
        }
    }

    private fun TravelPlaces.isDestinationForFlyToCampaign(): Boolean =
        this.items.any { it.id.isMilanId() }

    /**
     * Exact, case-sensitive comparison against three fixed ids.
     */
    private fun String.isMilanId(): Boolean = this == "milan_it" || this == "LIN" || this == "MXP"

    private fun TravelStatus.isDepartureDateForFlyToCampaign(): Boolean {
        // Flexible "anytime" departures qualify without any date check.
        return isAnytime || isDuringCampaign(this) || isRangeDuringCampaign(this)
    }

    /**
     * isBefore is strict, so a date exactly at the cutoff does not qualify.
     */
    private fun isDuringCampaign(status: TravelStatus): Boolean =
        status.isDate && LocalDateTime(status.dates?.firstDate).isBefore(FLY_TO_MILAN_NOT_VALID_FROM)

    /**
     * A range qualifies if either its start or its end falls before the cutoff.
     */
    private fun isRangeDuringCampaign(status: TravelStatus): Boolean =
        status.isDateRange && (
            LocalDateTime(status.dates?.firstDate).isBefore(FLY_TO_MILAN_NOT_VALID_FROM) ||
                LocalDateTime(status.dates?.lastDate).isBefore(FLY_TO_MILAN_NOT_VALID_FROM)
            )

    /**
     * Only offered when results exist and the search has no bags yet. Its priority of 3 loses to
     * Nomad, TravelTip, Restrictions and FlyToCampaign, but it beats PriceAlert at index 2.
     */
    fun getAddBags(bannerContext: BannerContext): BannerConfig? =
        if (!bannerContext.isLoading &&
            bannerContext.hasResults &&
            bannerContext.travelParams.isNotNomad() &&
            !bannerContext.searchMeta.isBannerClosed &&
            !bannerContext.travelParams.hasBags
        ) {
            BannerConfig(AddBagsBanner(2), 3)
        } else null

    fun getNomad(bannerContext: BannerContext): BannerConfig? {
        // The sub-factory decides availability; when it returns null, no candidate is produced.
        return if (bannerContext.hasResults && bannerContext.searchMeta.isBannersEnabled && !bannerContext.searchMeta.isBannerClosed) {
            nomadBannerFactory.newInstanceIfAvailable(bannerContext.travelParams, 2)?.let { BannerConfig(it, 5) }
        } else null
    }

    fun getTravelTip(bannerContext: BannerContext): BannerConfig? {
        return if (bannerContext.hasResults && bannerContext.searchMeta.isBannersEnabled && !bannerContext.searchMeta.isBannerClosed && abTestConfig.isTravelTipEnabled) {
            // Only the top-ranked tip is tried; if converting it fails, no lower-ranked tip is
            // used as a fallback.
            bannerContext.travelTipResponses.sortedWith(TravelTip.RankComparator).firstOrNull()?.let { travelTip ->
                createTravelTip(travelTip)?.let { banner ->
                    BannerConfig(banner, 4)
                }
            }
        } else null
    }

    /**
     * The searchType check still applies on the NomadSearchMeta path, so nomad-type params never
     * get this banner.
     */
    fun getPriceAlert(bannerContext: BannerContext): BannerConfig? =
        if (bannerContext.hasResults &&
            !bannerContext.isPriceAlertCreated &&
            !bannerContext.searchMeta.isBannerClosed &&
            bannerContext.travelParams.searchType != SearchType.NOMAD
        ) {
            BannerConfig(PriceAlertBanner(2), 1)
        } else null

    fun getTravelRestrictions(bannerContext: BannerContext): BannerConfig? {
        // This method adds no conditions of its own; the restrictions factory alone decides
        // whether a banner exists.
        return restrictionsBannerFactory.createRestrictionsBanner(
            bannerContext.itineraries,
            bannerContext.travelParams,
            bannerContext.travelRestrictionsResponse,
            0
        )?.let {
            // Like the car-rental event, this fires before priority selection.
            travelResultsEventTracker.onTravelRestrictionsShow(bannerContext.travelRestrictionsResponse)
            BannerConfig(it, 6)
        }
    }

    /**
     * Converts a ConversionFailedException into null after logging it, so one bad response hides
     * the tip banner without breaking the whole list.
     */
    private fun createTravelTip(travelTip: TravelTip): ITravelTipBanner? {
        return try {
            travelTipBannerFactory.createNewInstance(travelTip, 2)
        } catch (exception: TravelTipBannerFactory.ConversionFailedException) {
            Timber.e(exception, "Conversion from travelTip response to business object failed.")
            null
        }
    }

    /**
     * Immutable bundle of per-search inputs, so each builder reads the same snapshot of them.
     */
    data class BannerContext(
        val travelParams: TravelParams,
        val searchMeta: ISearchMeta,
        val itineraries: List<TravelItinerary>,
        val travelTipResponses: List<TravelTip>,
        val travelRestrictionsResponse: List<TravelRestriction>,
        val hasResults: Boolean,
        val isLoading: Boolean,
        val isPriceAlertCreated: Boolean
    )

    /**
     * Within the same banner index, the config with the larger priority wins in getBanners.
     */
    data class BannerConfig(
        val banner: IBanner,
        val priority: Int
    )

    companion object {
        /**
         * Upper bound for fly-to campaign departure dates; the checks require dates strictly
         * before it.
         */
        private val FLY_TO_MILAN_NOT_VALID_FROM = LocalDateTime(2021, 3, 1, 0, 0)
    }
}
