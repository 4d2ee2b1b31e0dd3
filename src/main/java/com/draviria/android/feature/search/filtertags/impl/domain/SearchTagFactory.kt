/*
 * Decides which filter tags a search shows and creates them from the TravelParams. Aggregated
 * searches use the AGGREGATION list, trimmed for multi-city trips, while other searches take a
 * fixed list chosen by travel type. Each type builds its own tag, and duplicates by type are
 * dropped, keeping the first, so list order decides which tag survives.
 */
package com.draviria.android.feature.search.filtertags.impl.domain

import com.draviria.android.feature.search.filtertags.api.di.ISearchTagFactory
import com.draviria.android.feature.search.filtertags.api.domain.SearchTag
import com.draviria.android.feature.search.filtertags.api.domain.SearchTagType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.TravelType

internal class SearchTagFactory : ISearchTagFactory {

    private companion object {
        private val ONE_WAY = listOf(
            SearchTagType.SORT,
            SearchTagType.COUNTRIES,
            SearchTagType.STOPS,
            SearchTagType.DURATION,
            SearchTagType.BAGS,
            SearchTagType.TIMES,
            SearchTagType.DAYS,
            SearchTagType.CARRIERS,
            SearchTagType.PRICE,
            SearchTagType.TRAVEL_HACKS
        )

        /**
         * Only return trips get a CONNECTIONS tag outside aggregated searches.
         */
        private val RETURN = ONE_WAY + SearchTagType.CONNECTIONS
        private val MULTI_CITY = listOf(SearchTagType.SORT, SearchTagType.STOPS, SearchTagType.BAGS)
        private val NOMAD = listOf(SearchTagType.SORT, SearchTagType.STOPS)
        private val AGGREGATION = listOf(
            SearchTagType.SORT,
            SearchTagType.STOPS,
            SearchTagType.PRICE,
            SearchTagType.BAGS,
            SearchTagType.DAYS,
            SearchTagType.TRAVEL_HACKS
        )
    }

    override fun create(travelParams: TravelParams): Set<SearchTag> =
        (
            if (travelParams.isAggregated) {
                getAggregationTagTypes(travelParams)
            } else {
                getTagTypes(travelParams)
            }
            ).map { it.create(travelParams) }
            .distinctBy { it.type }
            .toSet()

    private fun getAggregationTagTypes(travelParams: TravelParams): List<SearchTagType> =
        AGGREGATION.toMutableList().apply {
            if (travelParams.travelType == TravelType.MULTI_CITY) {
                remove(SearchTagType.PRICE)
                remove(SearchTagType.TRAVEL_HACKS)
            }
        }

    private fun getTagTypes(travelParams: TravelParams): List<SearchTagType> =
        when (travelParams.travelType) {
            TravelType.ONE_WAY -> ONE_WAY
            TravelType.RETURN -> RETURN
            TravelType.MULTI_CITY -> MULTI_CITY
            TravelType.NOMAD -> NOMAD
        }
}
