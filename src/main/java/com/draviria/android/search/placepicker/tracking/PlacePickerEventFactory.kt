/*
 * Builds the place picker's analytics events from the picker mode, the search type and the
 * selected places. Every builder reads the session id from the session store when it is called, so
 * each event carries the session that is current at that moment. Displayed and closed events use a
 * common-properties type that holds only that id. Add-all and clear-all events use a second type
 * that also carries two marketing tiers from the common-properties store. Each mode maps to a
 * fixed label, and AT and TO both report as destination.
 */
package com.draviria.android.search.placepicker.tracking

import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel
import com.draviria.android.search.tracking.ISearchSessionIdStore
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent as RunningSearchBaseLogEvent
import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.tracking.event.model.SearchAddAllTapped
import com.draviria.android.feature.tracking.event.model.SearchClearAllTapped
import com.evtevia.skypicker.logging.event.model.SearchPlacePickerClosed
import com.evtevia.skypicker.logging.event.model.SearchPlacePickerDisplayed

class PlacePickerEventFactory(
        private val searchSessionIdStore: ISearchSessionIdStore,
        private val searchCommonPropertiesStore: ISearchCommonPropertiesStore
) {

    /**
     * Combines the mode label, the trip type value for the search type and the ids of the places
     * already selected. For example, mode FROM with two places gives "Origin" and a two-entry id
     * list, and an empty list gives an empty id list.
     */
    fun createDisplayed(searchType: SearchType, mode: PlacePickerViewModel.Mode, places: List<TravelPlace>) = SearchPlacePickerDisplayed(
            getType(mode),
            SearchType.getTripType(searchType).value,
            getPlaceIds(places),
            getCommonProperties()
    )

    /**
     * Uses the screen label instead of the type label, so mode TO is sent as "Flight: Destination"
     * here but as "Destination" in the other three events.
     */
    fun createClosed(searchType: SearchType, mode: PlacePickerViewModel.Mode) = SearchPlacePickerClosed(
            getScreen(mode),
            SearchType.getTripType(searchType).value,
            getCommonProperties()
    )

    /**
     * Add-all and clear-all send only the type label, with no trip type and no places.
     */
    fun createAddAll(mode: PlacePickerViewModel.Mode) = SearchAddAllTapped(
            getType(mode),
            getRunningCommonProperties()
    )

    fun createClearAll(mode: PlacePickerViewModel.Mode) = SearchClearAllTapped(
            getType(mode),
            getRunningCommonProperties()
    )

    /**
     * Returns search info common for all events
     */
    private fun getCommonProperties() = SearchBaseLogEvent.CommonProperties(searchSessionIdStore.get())

    /**
     * The same search session for feature/tracking's add-all and clear-all events, with the marketing tiers of the
     * running search's store.
     */
    private fun getRunningCommonProperties() = RunningSearchBaseLogEvent.CommonProperties(
            searchSessionIdStore.get(),
            searchCommonPropertiesStore.approximateTierMarketing,
            searchCommonPropertiesStore.tierMarketing
    )

    /**
     * Returns place picker type
     */
    private fun getType(mode: PlacePickerViewModel.Mode) = when (mode) {
        PlacePickerViewModel.Mode.FROM -> "Origin"
        // AT and TO share one label, so the two destination modes cannot be told apart in these
        // events.
        PlacePickerViewModel.Mode.AT -> "Destination"
        PlacePickerViewModel.Mode.TO -> "Destination"
    }

    private fun getScreen(mode: PlacePickerViewModel.Mode) = when (mode) {
        // Every mode gets the fixed Flight prefix, whatever search type was passed to
        // createClosed.
        PlacePickerViewModel.Mode.FROM -> "Flight: Origin"
        PlacePickerViewModel.Mode.AT -> "Flight: Destination"
        PlacePickerViewModel.Mode.TO -> "Flight: Destination"
    }

    /**
     * Keeps the list's order and any repeated ids, with one entry per place.
     */
    private fun getPlaceIds(places: List<TravelPlace>) = places.map { it.id }
}
