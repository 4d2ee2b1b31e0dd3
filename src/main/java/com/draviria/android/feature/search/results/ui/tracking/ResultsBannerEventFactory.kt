/*
 * Builds analytics event objects for banners on the search results screen: the add-cabin-bags
 * banner, the Nomad banner, travel-tip banners and the price-alert create button. Each public
 * method reads the session id and marketing tiers, or the whole common-properties bundle through
 * createCommonProperties, from the injected store at the moment it is called, so an event reflects
 * the store's state then. Most banner actions have two builders: one returns an event model taking
 * string labels plus common properties, the other a mobile events type taking a SearchBannerType.
 * Private extension functions map banner and travel-tip subtypes to those labels and enum values.
 * Nothing is sent from here; the factory only creates objects.
 */
package com.draviria.android.feature.search.results.ui.tracking

import com.draviria.android.feature.search.results.api.domain.TravelTip
import com.draviria.android.feature.search.results.ui.banner.model.AddBagsBanner
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.feature.search.results.ui.banner.model.NomadBanner
import com.draviria.android.feature.search.results.ui.banner.model.TravelTipBanner
import com.draviria.android.feature.search.results.ui.viewmodel.BannerTrackingAttributes
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.createCommonProperties
import com.draviria.android.feature.search.tracking.api.tripType
import com.draviria.android.feature.search.tracking.api.toCommonTripType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.SearchBagsPromotionDisplayed
import com.draviria.android.feature.tracking.event.model.SearchTravelTipClosed
import com.draviria.android.feature.tracking.event.model.SearchTravelTipSelected
import com.draviria.mobile.events.search.NavigationSource
import com.draviria.mobile.events.search.banners.AddCabinBagsBannerButtonClickedEvent
import com.draviria.mobile.events.search.banners.AddCabinBagsBannerEligibilityEvent
import com.draviria.mobile.events.search.banners.AddCabinBagsBannerExpandedEligibilityEvent
import com.draviria.mobile.events.search.banners.BagsPromotionDisplayedEvent
import com.draviria.mobile.events.search.banners.CloseButtonClickedEvent
import com.draviria.mobile.events.search.banners.PromptButtonClickedEvent
import com.draviria.mobile.events.search.banners.SearchBannerType
import com.draviria.mobile.events.search.pricealerts.CreateButtonClickedEvent

internal class ResultsBannerEventFactory(
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore
) {
    /**
     * The count is passed through unchanged, with no check for zero or negative values.
     */
    fun createAddCabinBagsBannerButtonClickedEvent(numberOfCabinBagsAdded: Int): AddCabinBagsBannerButtonClickedEvent {
        return AddCabinBagsBannerButtonClickedEvent(
            searchSessionId = searchCommonPropertiesStore.searchSessionId,
            approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
            tierMarketing = searchCommonPropertiesStore.tierMarketing,
            numberOfCabinBagsAdded = numberOfCabinBagsAdded
        )
    }

    fun createAddCabinBagsBannerEligibilityEvent(): AddCabinBagsBannerEligibilityEvent {
        return AddCabinBagsBannerEligibilityEvent(
            searchSessionId = searchCommonPropertiesStore.searchSessionId,
            approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
            tierMarketing = searchCommonPropertiesStore.tierMarketing
        )
    }

    /**
     * Carries the same three store fields as the plain eligibility event; only the event type
     * differs.
     */
    fun createAddCabinBagsBannerExpandedEligibilityEvent(): AddCabinBagsBannerExpandedEligibilityEvent {
        return AddCabinBagsBannerExpandedEligibilityEvent(
            searchSessionId = searchCommonPropertiesStore.searchSessionId,
            approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
            tierMarketing = searchCommonPropertiesStore.tierMarketing
        )
    }

    /**
     * Trip type comes from the tripType extension on TravelParams, and the rest of the context
     * from the store's common-properties bundle.
     */
    fun createSearchBagsPromotionDisplayed(travelParams: TravelParams): SearchBagsPromotionDisplayed {
        return SearchBagsPromotionDisplayed(
            travelParams.tripType,
            searchCommonPropertiesStore.createCommonProperties(),
        )
    }

    /**
     * Counterpart of createSearchBagsPromotionDisplayed for the mobile events schema, which uses
     * toCommonTripType instead of tripType.
     */
    fun createBagsPromotionDisplayedEvent(travelParams: TravelParams) = BagsPromotionDisplayedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing,
        tripType = travelParams.toCommonTripType()
    )


    /**
     * Both labels are fixed to "Nomad", the same string the private mappers return for a
     * NomadBanner.
     */
    fun createSearchTravelTipSelectedForNomadBanner() = SearchTravelTipSelected(
        type = "Nomad",
        travelTipType = "Nomad",
        commonProperties = searchCommonPropertiesStore.createCommonProperties()
    )

    fun createPromptButtonClickedEventForNomadBanner() = PromptButtonClickedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing,
        bannerType = SearchBannerType.Nomad
    )


    /**
     * The bags labels are hard-coded because convertToTypeString has no AddBagsBanner branch and
     * would return "None" for it.
     */
    fun createSearchTravelTipSelectedForAddBagsBanner() = SearchTravelTipSelected(
        type = "Bags Promotion",
        travelTipType = "Bags Promotion",
        commonProperties = searchCommonPropertiesStore.createCommonProperties()
    )

    /**
     * Uses the BagsPromotion enum directly, since toSearchBannerType would map an AddBagsBanner to
     * None.
     */
    fun createPromptButtonClickedEvenForAddBagsBanner() = PromptButtonClickedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing,
        bannerType = SearchBannerType.BagsPromotion
    )


    fun createSearchTravelTipClosedForNomadBanner() = SearchTravelTipClosed(
        type = "Nomad",
        travelTipType = "Nomad",
        commonProperties = searchCommonPropertiesStore.createCommonProperties()
    )

    fun createCloseButtonClickedEventForNomadBanner() = CloseButtonClickedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing,
        bannerType = SearchBannerType.Nomad
    )


    /**
     * Same labels as the bags "selected" event, so the event type alone tells selection from
     * closing.
     */
    fun createSearchTravelTipClosedForAddBagsBannerBanner() = SearchTravelTipClosed(
        type = "Bags Promotion",
        travelTipType = "Bags Promotion",
        commonProperties = searchCommonPropertiesStore.createCommonProperties()
    )

    fun createCloseButtonClickedEventForAddBagsBannerBanner() = CloseButtonClickedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing,
        bannerType = SearchBannerType.BagsPromotion
    )


    /**
     * type describes the benefit and travelTipType the search dimension, e.g. a DatesPrice tip
     * gives "Save Money" and "Date", and a plain Dates tip gives "Empty Result" and "Date".
     */
    fun createSearchTravelTipSelected(travelTipBanner: TravelTipBanner): SearchTravelTipSelected =
        SearchTravelTipSelected(
            type = travelTipBanner.convertToTypeString(),
            travelTipType = travelTipBanner.convertToBannerTypeString(),
            commonProperties = searchCommonPropertiesStore.createCommonProperties()
        )

    /**
     * The enum follows the dimension only, e.g. DatesDuration and DatesPrice both map to DateTime,
     * RadiusPrice to OriginTime.
     */
    fun createPromptButtonClickedEvent(travelTipBanner: TravelTipBanner): PromptButtonClickedEvent =
        PromptButtonClickedEvent(
            searchSessionId = searchCommonPropertiesStore.searchSessionId,
            approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
            tierMarketing = searchCommonPropertiesStore.tierMarketing,
            bannerType = travelTipBanner.toSearchBannerType(),
        )

    /**
     * Label mapping is identical to createSearchTravelTipSelected, so a selected and a closed
     * event for one banner carry the same strings.
     */
    fun createSearchTravelTipClosed(travelTipBanner: TravelTipBanner): SearchTravelTipClosed =
        SearchTravelTipClosed(
            type = travelTipBanner.convertToTypeString(),
            travelTipType = travelTipBanner.convertToBannerTypeString(),
            commonProperties = searchCommonPropertiesStore.createCommonProperties()
        )

    fun createCloseButtonClickedEvent(travelTipBanner: TravelTipBanner): CloseButtonClickedEvent =
        CloseButtonClickedEvent(
            searchSessionId = searchCommonPropertiesStore.searchSessionId,
            approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
            tierMarketing = searchCommonPropertiesStore.tierMarketing,
            bannerType = travelTipBanner.toSearchBannerType(),
        )


    /**
     * travelTipAvailable and travelTipType are both filled from getAvailableBannerString, so the
     * two fields always hold the same value.
     */
    fun createTravelTipFullInfo(bannerTrackingAttributes: BannerTrackingAttributes): TravelTipFullInfo =
        TravelTipFullInfo(
            travelTipAvailable = bannerTrackingAttributes.getAvailableBannerString(),
            travelTipApplied = bannerTrackingAttributes.getAppliedBannerString(),
            travelTipType = bannerTrackingAttributes.getAvailableBannerString()
        )

    /**
     * Same derivation as createTravelTipFullInfo without the available field.
     */
    fun createTravelTipInfo(bannerTrackingAttributes: BannerTrackingAttributes): TravelTipInfo =
        TravelTipInfo(
            travelTipApplied = bannerTrackingAttributes.getAppliedBannerString(),
            travelTipType = bannerTrackingAttributes.getAvailableBannerString()
        )

    /**
     * Source is always Banner and navigation source always Search; only the three store fields
     * vary.
     */
    fun createPriceAlertCreateButtonClicked(): CreateButtonClickedEvent {
        return CreateButtonClickedEvent(
            searchSessionId = searchCommonPropertiesStore.searchSessionId,
            approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
            tierMarketing = searchCommonPropertiesStore.tierMarketing,
            source = CreateButtonClickedEvent.Source.Banner,
            navigationSource = NavigationSource.Search
        )
    }

    /**
     * Holds the label strings produced by createTravelTipFullInfo for callers to attach to their
     * own tracking.
     */
    data class TravelTipFullInfo(
        val travelTipAvailable: String,
        val travelTipApplied: String,
        val travelTipType: String,
    )

    data class TravelTipInfo(
        val travelTipApplied: String,
        val travelTipType: String,
    )

    companion object


    /**
     * AddBagsBanner is checked first because convertToTypeString would turn it into "None"; any
     * other value, including null, goes through that mapper.
     */
    private fun BannerTrackingAttributes.getAvailableBannerString() = if (available is AddBagsBanner) {
        "Bags Promotion"
    } else {
        available.convertToTypeString()
    }

    /**
     * The isAddBagsApplied flag wins over the applied banner: when it is true, the result is "Bags
     * Promotion" whatever applied holds.
     */
    private fun BannerTrackingAttributes.getAppliedBannerString() = if (isAddBagsApplied) {
        "Bags Promotion"
    } else {
        applied.convertToTypeString()
    }

    /**
     * Accepts a null receiver, which falls to the final branch and yields "None", as does any
     * banner that is neither Nomad nor a travel tip.
     */
    private fun IBanner?.convertToTypeString(): String {
        return when (this) {
            is NomadBanner -> "Nomad"
            is TravelTipBanner -> {
                // Groups tips by benefit: duration variants save time, price variants save money,
                // and every other tip, such as plain Dates or Radius, is reported as "Empty
                // Result".
                when (travelTip) {
                    is TravelTip.DatesDuration,
                    is TravelTip.RadiusDuration,
                    -> "Save Time"

                    is TravelTip.DatesPrice,
                    is TravelTip.RadiusPrice,
                    -> "Save Money"

                    else -> "Empty Result"
                }
            }

            else -> return "None"
        }
    }

    /**
     * Unlike convertToTypeString, this groups tips by what the tip changes: all Dates variants
     * become "Date" and all Radius variants "Origin".
     */
    private fun IBanner.convertToBannerTypeString(): String {
        return when (this) {
            is NomadBanner -> "Nomad"
            is TravelTipBanner -> {
                when (travelTip) {
                    is TravelTip.Dates,
                    is TravelTip.DatesDuration,
                    is TravelTip.DatesPrice,
                    -> "Date"

                    is TravelTip.Radius,
                    is TravelTip.RadiusDuration,
                    is TravelTip.RadiusPrice,
                    -> "Origin"

                    else -> "None"
                }
            }

            else -> "None"
        }
    }

    /**
     * Enum mirror of convertToBannerTypeString: the Dates group maps to DateTime, the Radius group
     * to OriginTime, and anything unmatched to None.
     */
    private fun IBanner.toSearchBannerType(): SearchBannerType {
        return when (this) {
            is NomadBanner -> SearchBannerType.Nomad
            is TravelTipBanner -> {
                when (travelTip) {
                    is TravelTip.Dates,
                    is TravelTip.DatesDuration,
                    is TravelTip.DatesPrice,
                    -> SearchBannerType.DateTime
                    is TravelTip.Radius,
                    is TravelTip.RadiusDuration,
                    is TravelTip.RadiusPrice,
                    -> SearchBannerType.OriginTime
                    else -> SearchBannerType.None
                }
            }
            else -> SearchBannerType.None
        }
    }
}
