/*
 * Builds the analytics events for the no-results screen. Every event gets the search session id
 * and the two tier-marketing values, read from the shared store when its create method is called
 * rather than when this class is built. The events therefore show the store's state at that
 * moment. Only the screen-displayed event carries one more value, the suggestion count.
 */
package com.draviria.android.feature.search.results.ui.noresults

import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.mobile.events.search.noresults.ChangeArrivalCityByMoneyClickedEvent
import com.draviria.mobile.events.search.noresults.ChangeArrivalCityByTimeClickedEvent
import com.draviria.mobile.events.search.noresults.ChangeDepartureCityByMoneyClickedEvent
import com.draviria.mobile.events.search.noresults.ChangeDepartureCityByTimeClickedEvent
import com.draviria.mobile.events.search.noresults.ClearFiltersButtonClickedEvent
import com.draviria.mobile.events.search.noresults.ScreenDisplayedEvent
import com.draviria.mobile.events.search.noresults.SearchOtherDaysByMoneyClickedEvent
import com.draviria.mobile.events.search.noresults.SearchOtherDaysByTimeClickedEvent

/**
 * Keeps no state of its own. Two events created at different times can carry different session ids
 * or tiers if the store changes in between.
 */
internal class NoResultsEventFactory(private val searchCommonPropertiesStore: ISearchCommonPropertiesStore) {

    /**
     * Every event built here takes the session id, the approximate tier and the tier in that
     * positional order, and a new event should follow the same order.
     */
    fun createChangeArrivalCityByMoneyClickedEvent() =
        ChangeArrivalCityByMoneyClickedEvent(
            searchCommonPropertiesStore.searchSessionId,
            searchCommonPropertiesStore.approximateTierMarketing,
            searchCommonPropertiesStore.tierMarketing
        )

    fun createChangeArrivalCityByTimeClickedEvent() =
        ChangeArrivalCityByTimeClickedEvent(
            searchCommonPropertiesStore.searchSessionId,
            searchCommonPropertiesStore.approximateTierMarketing,
            searchCommonPropertiesStore.tierMarketing
        )

    fun createChangeDepartureCityByMoneyClickedEvent() =
        ChangeDepartureCityByMoneyClickedEvent(
            searchCommonPropertiesStore.searchSessionId,
            searchCommonPropertiesStore.approximateTierMarketing,
            searchCommonPropertiesStore.tierMarketing
        )

    fun createChangeDepartureCityByTimeClickedEvent() =
        ChangeDepartureCityByTimeClickedEvent(
            searchCommonPropertiesStore.searchSessionId,
            searchCommonPropertiesStore.approximateTierMarketing,
            searchCommonPropertiesStore.tierMarketing
        )

    fun createClearFiltersButtonClickedEvent() =
        ClearFiltersButtonClickedEvent(
            searchCommonPropertiesStore.searchSessionId,
            searchCommonPropertiesStore.approximateTierMarketing,
            searchCommonPropertiesStore.tierMarketing
        )

    /**
     * The suggestion count is passed through unchanged as the fourth argument. Nothing checks its
     * range, so zero or a negative value reaches the event as given.
     */
    fun createScreenDisplayedEvent(suggestionCount: Int) =
        ScreenDisplayedEvent(
            searchCommonPropertiesStore.searchSessionId,
            searchCommonPropertiesStore.approximateTierMarketing,
            searchCommonPropertiesStore.tierMarketing,
            suggestionCount
        )

    fun createSearchOtherDaysByMoneyClickedEvent() =
        SearchOtherDaysByMoneyClickedEvent(
            searchCommonPropertiesStore.searchSessionId,
            searchCommonPropertiesStore.approximateTierMarketing,
            searchCommonPropertiesStore.tierMarketing
        )

    fun createSearchOtherDaysByTimeClickedEvent() =
        SearchOtherDaysByTimeClickedEvent(
            searchCommonPropertiesStore.searchSessionId,
            searchCommonPropertiesStore.approximateTierMarketing,
            searchCommonPropertiesStore.tierMarketing
        )
}
