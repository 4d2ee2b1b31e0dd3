/*
 * Checks how TravelResultsViewModel.Arguments, built from an old source and the form's
 * TravelParams, maps through toNativeResultsArguments to the results screen's arguments: travel
 * type, passenger and bag counts, sort order, source and required action. Two mappings rename
 * values: the old SHORTEST order becomes FASTEST and RECOMMENDED becomes BEST. An old source
 * without a counterpart, here PRICE_ALERTS, is reported as SEARCH.
 */
package com.draviria.android.search.travelresults

import com.draviria.android.feature.search.results.api.domain.RequiredAction
import com.draviria.android.feature.search.travelparams.api.SortType as SearchSortType
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.feature.tracking.event.model.common.Source as SearchSource
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.SortType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.draviria.android.search.travelform.model.TravelPlaces
import com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel
import com.evtevia.skypicker.logging.event.model.enums.Source
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The old search's callers open the running results screen: what they hand it.
 */
class NativeResultsArgumentsTest {

    private val prague = TravelPlace("prague_cz", "Prague", TravelPlaceType.CITY)
    private val vienna = TravelPlace("vienna_at", "Vienna", TravelPlaceType.CITY)

    @Test
    fun travelFormSearchOpensTheResultsWithItsTripBagsAndOrder() {
        // _cabinBagsCount is the constructor parameter; the mapped arguments expose the same count
        // as cabinBagsCount.
        val params = TravelParams(
            searchType = SearchType.RETURN,
            adultsCount = 2,
            _cabinBagsCount = 1,
            sortType = SortType.SHORTEST,
            sectors = listOf(TravelParamsSector(TravelPlaces(prague), TravelPlaces(vienna))),
        )

        val arguments = TravelResultsViewModel.Arguments(Source.SEARCH, params).toNativeResultsArguments()

        assertEquals(TravelType.RETURN, arguments.travelParams.travelType)
        assertEquals(2, arguments.travelParams.adultsCount)
        assertEquals(1, arguments.travelParams.cabinBagsCount)
        // SHORTEST on the old form is FASTEST in the search module.
        assertEquals(SearchSortType.FASTEST, arguments.travelParams.sortType)
        assertEquals(SearchSource.SEARCH, arguments.source)
        // A plain form search needs no further action before the results show.
        assertEquals(RequiredAction.NONE, arguments.requiredAction)
    }

    @Test
    fun recommendedOrderIsTheBestOneAndAnOldOnlySourceCountsAsSearch() {
        // Only the sort type and one sector are set; everything else takes TravelParams' defaults.
        val params = TravelParams(sortType = SortType.RECOMMENDED, sectors = listOf(TravelParamsSector(TravelPlaces(prague))))

        val arguments = TravelResultsViewModel.Arguments(Source.PRICE_ALERTS, params).toNativeResultsArguments()

        // RECOMMENDED on the old form is BEST in the search module.
        assertEquals(SearchSortType.BEST, arguments.travelParams.sortType)
        assertEquals(SearchSource.SEARCH, arguments.source)
    }
}
