/*
 * Builds the data for a travel-restrictions banner in the search results.
 * getBannerRestrictionsList rebuilds the restrictions from the response. createRestrictionsBanner
 * first checks the A/B flag, the itinerary list and the search type. It then fills the banner from
 * the passed restrictions and from country names that PlacesCache looks up for the first sector's
 * first origin and destination places.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.extension.convertSecondsToMillis
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.network.response.TravelRestriction
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.evtevia.skypicker.cache.PlacesCache

/**
 * This class is responsible for creating data for TravelRestrictionsBanner
 */
class RestrictionsBannerFactory(
    private val abTestConfig: AbTestConfig,
    private val placesCache: PlacesCache
) {
    /**
     * Each restriction becomes a new TravelRestriction with the same country code and name,
     * restricted flag and restrictions, and with published passed through convertSecondsToMillis;
     * a null published stays null.
     */
    fun getBannerRestrictionsList(flightSourceRestrictions: List<TravelRestriction>): List<TravelRestriction> =
        flightSourceRestrictions
            .mapNotNull { getTravelRestrictions(it) }

    fun createRestrictionsBanner(
        itineraries: List<TravelItinerary>,
        travelParams: TravelParams,
        travelRestrictions: List<TravelRestriction>,
        index: Int
    ): TravelRestrictionsBanner? {
        // Returns null unless isRestrictionBannerCreated holds, so callers must handle a missing
        // banner; index is passed through unchanged.
        return if (isRestrictionBannerCreated(itineraries, travelParams)) {
            TravelRestrictionsBanner(
                index = index,
                isRestrictionOnRoute = getRestrictionOnRoute(travelRestrictions),
                searchType = travelParams.searchType,
                countryFrom = getPlaceFrom(travelParams),
                countryTo = getPlaceTo(travelParams)
            )
        } else {
            null
        }
    }

    private fun getTravelRestrictions(restriction: TravelRestriction?): TravelRestriction? {
        return if (restriction != null) {
            TravelRestriction(
                country = TravelRestriction.Country(code = restriction.country.code, name = restriction.country.name),
                restricted = restriction.restricted,
                restrictions = restriction.restrictions,
                published = restriction.published?.convertSecondsToMillis()
            )
        } else {
            null
        }
    }

    /**
     * True only when the travel-restrictions A/B flag is on, there is at least one itinerary, and
     * the search type is ONE_WAY or RETURN; any other search type gets no banner.
     */
    private fun isRestrictionBannerCreated(
        itineraries: List<TravelItinerary>,
        travelParams: TravelParams
    ) =
        abTestConfig.isTravelRestrictionsEnabled &&
                itineraries.isNotEmpty() &&
                (travelParams.searchType == SearchType.ONE_WAY || travelParams.searchType == SearchType.RETURN)

    /**
     * True if at least one restriction reports isRestricted; an empty list gives false.
     */
    private fun getRestrictionOnRoute(restrictions: List<TravelRestriction>): Boolean {
        return restrictions.any { it.isRestricted }
    }

    /**
     * Reads only the first sector and its first from-place; first() throws NoSuchElementException
     * when either list is empty, and a null country name becomes an empty string.
     */
    private fun getPlaceFrom(travelParams: TravelParams): String {
        return placesCache.getCountryNameByPlaceId(travelParams.sectors.first().fromPlaces.items.first().id)
            .let { it.orEmpty() }
    }

    private fun getPlaceTo(travelParams: TravelParams): String {
        return placesCache.getCountryNameByPlaceId(travelParams.sectors.first().toPlaces.items.first().id)
            .let { it.orEmpty() }
    }
}
