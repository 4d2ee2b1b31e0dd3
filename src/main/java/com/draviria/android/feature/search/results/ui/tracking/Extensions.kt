/*
 * Converts search-result UI models into the event types of the com.draviria.mobile.events tracking
 * package. Selected filter tags become Filter values, and a banner becomes a tracking TravelTip.
 * Both mappings are when expressions with no else for the domain types, so adding a SearchTagType
 * or a domain TravelTip subtype stops compilation until it is mapped.
 */
package com.draviria.android.feature.search.results.ui.tracking

import com.draviria.android.feature.search.filtertags.api.domain.SearchTagType
import com.draviria.android.feature.search.results.api.domain.TravelTip.Dates
import com.draviria.android.feature.search.results.api.domain.TravelTip.DatesDuration
import com.draviria.android.feature.search.results.api.domain.TravelTip.DatesPrice
import com.draviria.android.feature.search.results.api.domain.TravelTip.DestinationRadiusDuration
import com.draviria.android.feature.search.results.api.domain.TravelTip.DestinationRadiusPrice
import com.draviria.android.feature.search.results.api.domain.TravelTip.NomadPrice
import com.draviria.android.feature.search.results.api.domain.TravelTip.PlacesPrice
import com.draviria.android.feature.search.results.api.domain.TravelTip.Radius
import com.draviria.android.feature.search.results.api.domain.TravelTip.RadiusDuration
import com.draviria.android.feature.search.results.api.domain.TravelTip.RadiusPrice
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.feature.search.results.ui.banner.model.TravelTipBanner
import com.draviria.mobile.events.common.TravelTip
import com.draviria.mobile.events.search.Filter

/**
 * Maps one-to-one, keeping order and duplicates, so [PRICE, PRICE] becomes [Filter.Price,
 * Filter.Price] and an empty list stays empty.
 */
internal fun List<SearchTagType>.toFilters(): List<Filter> = map {
    when (it) {
        // AIRPORTS has no tracking counterpart and is reported as UnknownFilter.
        SearchTagType.AIRPORTS -> Filter.UnknownFilter
        SearchTagType.BAGS -> Filter.Bags
        SearchTagType.CARRIERS -> Filter.Carriers
        SearchTagType.COUNTRIES -> Filter.Countries
        SearchTagType.DAYS -> Filter.Days
        SearchTagType.DURATION -> Filter.Duration
        // CONNECTIONS is reported as Filter.More rather than a same-named filter.
        SearchTagType.CONNECTIONS -> Filter.More
        SearchTagType.PRICE -> Filter.Price
        SearchTagType.SORT -> Filter.Sort
        SearchTagType.STOPS -> Filter.Stops
        SearchTagType.TIMES -> Filter.Times
        SearchTagType.TRAVEL_HACKS -> Filter.TravelHacks
    }
}

/**
 * The bare TravelTip here is the tracking type, while the domain subtypes are imported by name.
 * Only a TravelTipBanner yields a tip other than None. Four of its ten kinds have a counterpart
 * (DatesDuration, DatesPrice, RadiusDuration and RadiusPrice), and the rest report None.
 */
internal fun IBanner.toTravelTip(): TravelTip = when (this) {
    is TravelTipBanner ->
        when (travelTip) {
            is Dates -> TravelTip.None
            is DatesDuration -> TravelTip.DateTime
            is DatesPrice -> TravelTip.DateMoney
            is DestinationRadiusDuration -> TravelTip.None
            is DestinationRadiusPrice -> TravelTip.None
            is NomadPrice -> TravelTip.None
            is PlacesPrice -> TravelTip.None
            is Radius -> TravelTip.None
            is RadiusDuration -> TravelTip.OriginTime
            is RadiusPrice -> TravelTip.OriginMoney
        }
    else -> TravelTip.None
}
