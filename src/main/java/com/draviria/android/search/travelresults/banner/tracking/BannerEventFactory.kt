/*
 * Builds analytics log events and travel-tip summaries for search banners. Every event wraps the
 * id read from searchSessionIdStore at the moment the factory method runs, so each event records
 * the session current at that call. Private converters map banners to fixed label strings: visual
 * banners by their link URL or by which messages are present, model banners by their runtime type,
 * with "None" as the fallback. Travel-tip summaries read the top and previous metas of a
 * SearchMetaStack, and the bags flags on the top meta take precedence over any banner object.
 */
package com.draviria.android.search.travelresults.banner.tracking

import com.draviria.android.search.searchfragment.viewmodel.IBannerVisual
import com.draviria.android.search.tracking.ISearchSessionIdStore
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.viewmodel.DualBannerVisual
import com.draviria.android.search.travelform.viewmodel.LinkBannerVisual
import com.draviria.android.search.travelresults.banner.model.IBanner
import com.draviria.android.search.travelresults.banner.model.ITravelTipBanner
import com.draviria.android.search.travelresults.banner.model.ITravelTipBannerCheaper
import com.draviria.android.search.travelresults.banner.model.ITravelTipBannerDate
import com.draviria.android.search.travelresults.banner.model.ITravelTipBannerFaster
import com.draviria.android.search.travelresults.banner.model.ITravelTipBannerOrigin
import com.draviria.android.search.travelresults.banner.model.ITravelTipBannerSome
import com.draviria.android.search.travelresults.banner.model.NomadBanner
import com.draviria.android.search.travelresults.model.stack.ClassicSearchMeta
import com.draviria.android.search.travelresults.model.stack.NomadSearchMeta
import com.draviria.android.search.travelresults.model.stack.SearchMetaStack
import com.draviria.android.search.travelresults.model.stack.TravelTipSearchMeta
import com.draviria.android.webview.viewmodel.WebViewPage
import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent
import com.evtevia.skypicker.logging.event.model.SearchBagsPromotionAvailable
import com.evtevia.skypicker.logging.event.model.SearchBagsPromotionDisplayed
import com.evtevia.skypicker.logging.event.model.SearchBannerDisplayed
import com.evtevia.skypicker.logging.event.model.SearchBannerTapped
import com.evtevia.skypicker.logging.event.model.SearchTravelTipClosed
import com.evtevia.skypicker.logging.event.model.SearchTravelTipSelected

/**
 * The store is the only dependency and the factory keeps no other state, so every event reflects
 * the store's value at creation time.
 */
class BannerEventFactory(private val searchSessionIdStore: ISearchSessionIdStore) {

    /**
     * The trip type is derived from searchType through SearchType.getTripType and sent as its
     * value string.
     */
    fun createSearchBagsPromotionAvailable(searchType: SearchType) =
            SearchBagsPromotionAvailable(
                    SearchType.getTripType(searchType).value,
                    SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
            )

    fun createSearchBagsPromotionDisplayed(searchType: SearchType) =
            SearchBagsPromotionDisplayed(
                    SearchType.getTripType(searchType).value,
                    SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
            )

    /**
     * The label comes from the IBannerVisual converter. For example, a LinkBannerVisual pointing
     * at CORONAVIRUS_INFO is logged as "Coronavirus".
     */
    fun createSearchBannerDisplayed(banner: IBannerVisual) =
            SearchBannerDisplayed(
                    banner.convertToTypeString(),
                    SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
            )

    fun createSearchBannerTapped(banner: IBannerVisual) =
            SearchBannerTapped(
                    banner.convertToTypeString(),
                    SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
            )

    /**
     * Nomad and bags banners have fixed labels, so the same string fills both the type field and
     * the banner-type field in these four events.
     */
    fun createSearchTravelTipSelectedForNomadBanner() =
            SearchTravelTipSelected(
                    "Nomad",
                    "Nomad",
                    SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
            )

    fun createSearchTravelTipSelectedForAddBagsBanner() =
            SearchTravelTipSelected(
                    "Bags Promotion",
                    "Bags Promotion",
                    SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
            )

    fun createSearchTravelTipClosedForNomadBanner() =
            SearchTravelTipClosed(
                    "Nomad",
                    "Nomad",
                    SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
            )

    fun createSearchTravelTipClosedForAddBagsBannerBanner() =
            SearchTravelTipClosed(
                    "Bags Promotion",
                    "Bags Promotion",
                    SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
            )

    /**
     * The type field follows the tip's saving kind (cheaper, faster or some), while the
     * banner-type field follows its anchor (origin or date). A TravelTipBannerSomeOrigin therefore
     * logs "Empty Result" and "Origin".
     */
    fun createSearchTravelTipSelected(travelTipBanner: ITravelTipBanner) =
            SearchTravelTipSelected(
                    travelTipBanner.convertToTypeString(),
                    travelTipBanner.convertToBannerTypeString(),
                    SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
            )

    fun createSearchTravelTipClosed(travelTipBanner: ITravelTipBanner) =
            SearchTravelTipClosed(
                    travelTipBanner.convertToTypeString(),
                    travelTipBanner.convertToBannerTypeString(),
                    SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())
            )

    /**
     * The available labels come from the top meta only. The applied label can also depend on the
     * previous meta.
     */
    fun createTravelTipFullInfo(searchMetaStack: SearchMetaStack) =
            TravelTipFullInfo(
                    searchMetaStack.getAvailableBannerString(),
                    searchMetaStack.getAppliedBannerString(),
                    searchMetaStack.getAvailableBannerString()
            )

    fun createTravelTipInfo(searchMetaStack: SearchMetaStack) =
            TravelTipInfo(
                    searchMetaStack.getAppliedBannerString(),
                    searchMetaStack.getAvailableBannerString()
            )

    /**
     * Bags availability on the top meta overrides any banner. Otherwise the first banner of the
     * top meta is labelled, and an empty banner list yields "None" through the nullable converter.
     */
    private fun SearchMetaStack.getAvailableBannerString() =
            if (topSearchMeta.isAddBagsBannerAvailable) "Bags Promotion"
            else getAvailableBanner().convertToTypeString()

    /**
     * The applied value uses the same precedence: the bags flag wins, otherwise the banner
     * resolved from the previous classic meta is used, and null maps to "None".
     */
    private fun SearchMetaStack.getAppliedBannerString() =
            if (topSearchMeta.isAddBagsBannerApplied) "Bags Promotion"
            else getAppliedBanner().convertToTypeString()

    /**
     * Only the first banner of the top meta counts. The result is null when the list is empty.
     */
    private fun SearchMetaStack.getAvailableBanner() =
            topSearchMeta.banners.firstOrNull()

    // The applied banner is the one the previous classic search offered for the current search type.
    private fun SearchMetaStack.getAppliedBanner(): IBanner? =
            when (val previous = previousSearchMeta) {
                is ClassicSearchMeta -> when (topSearchMeta) {
                    is NomadSearchMeta -> previous.nomadBanner
                    is TravelTipSearchMeta -> previous.travelTipBanner
                    else -> null
                }
                else -> null
            }

    /**
     * Unknown visual types and link banners with any other URL both map to "None".
     */
    private fun IBannerVisual.convertToTypeString() = when (this) {
        is LinkBannerVisual -> {
            if (url == WebViewPage.CORONAVIRUS_INFO) "Coronavirus"
            else "None"
        }
        is DualBannerVisual -> {
            // Each message that is present adds one label. With both present the result is
            // "Coronavirus,Coronavirus Customer Support". With neither present it is an empty
            // string, not "None".
            val types = mutableListOf<String>().also {
                if (firstMessage != null) it.add("Coronavirus")
                if (secondMessage != null) it.add("Coronavirus Customer Support")
            }
            types.joinToString(",")
        }
        else -> "None"
    }

    /**
     * The receiver is nullable so that a missing banner maps to "None". Branch order matters:
     * NomadBanner is checked first, and a banner implementing several tip interfaces gets the
     * first matching label, in the order cheaper, faster, some.
     */
    private fun IBanner?.convertToTypeString() = when (this) {
        is NomadBanner -> "Nomad"
        is ITravelTipBannerCheaper -> "Save Money"
        is ITravelTipBannerFaster -> "Save Time"
        is ITravelTipBannerSome -> "Empty Result"
        else -> "None"
    }

    /**
     * This labels the tip's anchor rather than its saving kind. Origin is checked before date, so
     * a banner implementing both gets "Origin".
     */
    private fun IBanner.convertToBannerTypeString() = when (this) {
        is NomadBanner -> "Nomad"
        is ITravelTipBannerOrigin -> "Origin"
        is ITravelTipBannerDate -> "Date"
        else -> "None"
    }

    /**
     * Holds the three labels returned by createTravelTipFullInfo.
     */
    data class TravelTipFullInfo(
            val travelTipAvailable: String,
            val travelTipApplied: String,
            val travelTipType: String
    )

    /**
     * Holds the applied and type labels returned by createTravelTipInfo.
     */
    data class TravelTipInfo(
            val travelTipApplied: String,
            val travelTipType: String
    )
}
