/*
 * Sends tracking events for actions in the search results header: navigating back and tapping the
 * passengers and bags section. Each handler builds its events from the common-properties store at
 * call time and hands them straight to the EventSender.
 */
package com.draviria.android.feature.search.results.ui.tracking

import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.createCommonProperties
import com.draviria.android.feature.tracking.event.model.SearchCloseTapped
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.mobile.events.search.Screen
import com.draviria.mobile.events.search.general.CloseClickedEvent
import com.draviria.mobile.events.search.resultlist.PassengersBagsHeaderClickedEvent

class ResultsHeaderEventTracker(
    private val commonPropertiesStore: ISearchCommonPropertiesStore,
    private val eventSender: EventSender
) {

    /**
     * Sends two events in order: a SearchCloseTapped with a screen label string, then a
     * CloseClickedEvent with a Screen enum. isAggregated picks both, e.g. true gives "Flight:
     * Destination Result List" and AggregatedResults, false gives "Flight: Search Result List" and
     * ClassicResults.
     */
    fun onNavigateUp(isAggregated: Boolean) {
        val searchCloseSource = if (isAggregated) SEARCH_SOURCE_DESTINATION_RESULT else SEARCH_SOURCE_RESULT

        eventSender.sendEvent(
            SearchCloseTapped(
                screen = searchCloseSource,
                commonProperties = commonPropertiesStore.createCommonProperties()
            )
        )

        eventSender.sendEvent(
            CloseClickedEvent(
                searchSessionId = commonPropertiesStore.searchSessionId,
                approximateTierMarketing = commonPropertiesStore.approximateTierMarketing,
                tierMarketing = commonPropertiesStore.tierMarketing,
                screen = if (isAggregated) Screen.AggregatedResults else Screen.ClassicResults,
            )
        )
    }

    /**
     * Sends a single event carrying only the session id and marketing tiers.
     */
    fun onPassengersBagsSectionClick() {
        eventSender.sendEvent(
            PassengersBagsHeaderClickedEvent(
                searchSessionId = commonPropertiesStore.searchSessionId,
                approximateTierMarketing = commonPropertiesStore.approximateTierMarketing,
                tierMarketing = commonPropertiesStore.tierMarketing,
            )
        )
    }

    /**
     * Screen labels used only by onNavigateUp for the SearchCloseTapped event.
     */
    private companion object {

        const val SEARCH_SOURCE_RESULT = "Flight: Search Result List"
        const val SEARCH_SOURCE_DESTINATION_RESULT = "Flight: Destination Result List"
    }
}
