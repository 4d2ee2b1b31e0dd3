/*
 * Backs the one-way search form by turning the travel-params engine's state into two screen-facing
 * flows and turning user events into navigation actions or parameter changes. Loading and sector
 * values are mapped off the default dispatcher from the engine's state stream. The place-picker
 * handlers read the cached sector flow, while the switch and calendar handlers read the engine's
 * current params directly. Every request targets sector index 0.
 */
package com.draviria.android.feature.search.travelform.impl.ui.viewmodel

import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.travelform.impl.domain.tracking.TravelFormEventTracker
import com.draviria.android.feature.search.travelform.impl.ui.event.OneWayEvent
import com.draviria.android.feature.search.travelform.impl.ui.event.OneWayNavigationAction
import com.draviria.android.feature.search.travelform.impl.ui.usecase.ChangeTravelParamsUseCase
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.switchFromAndToPlaces
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.coroutines.Dispatchers

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Navigation actions are emitted through the delegated NavigationDelegate via
 * sendNavigationAction.
 */
internal class TravelFormOneWayViewModel(
    dispatchers: Dispatchers,
    private val formEventTracker: TravelFormEventTracker,
    private val changeTravelParamsUseCase: ChangeTravelParamsUseCase,
    private val travelParamsEngine: ITravelParamsEngine
) : ComposeViewModel(),
    INavigationDelegate<OneWayNavigationAction> by NavigationDelegate() {

    /**
     * Re-read from the engine on every access, so it can be newer than the value held in the
     * sector flow.
     */
    private val travelParams: TravelParams
        get() = travelParamsEngine.travelParams

    /**
     * Starts as true, so the form reports loading until the first engine state has been mapped.
     */
    val isLoading: StateFlow<Boolean> = travelParamsEngine.travelParamsState
        .map { it is ITravelParamsEngine.State.Loading }
        .flowOn(dispatchers.default)
        .stateIn(true)

    /**
     * Until the engine reaches Loaded, this holds an empty default sector, so pickers opened early
     * receive that sector's places.
     */
    val sector: StateFlow<TravelParamsSector> = travelParamsEngine.travelParamsState
        .map { state ->
            if (state is ITravelParamsEngine.State.Loaded) {
                // A one-way form uses only the first sector of the loaded params.
                state.travelParams.sectors.first()
            } else {
                TravelParamsSector()
            }
        }
        .flowOn(dispatchers.default)
        .stateIn(TravelParamsSector())

    /**
     * Each of the four event types maps to exactly one private handler.
     */
    fun onOneWayEvent(event: OneWayEvent) {
        when (event) {
            is OneWayEvent.OnFromClick -> onFromClick()
            is OneWayEvent.OnToClick -> onToClick()
            is OneWayEvent.OnSwitchDestinationsClick -> onSwitchDestinationsClick()
            is OneWayEvent.OnDepartureDateClick -> onDepartureDateClick()
        }
    }

    /**
     * The origin picker preselects the current departure places and offers the default set of
     * place types.
     */
    private fun onFromClick() {
        sendNavigationAction(
            OneWayNavigationAction.ShowPlacePicker(
                arguments = IPlacePickerNavContracts.Arguments(
                    type = IPlacePickerNavContracts.Type.ONE_WAY,
                    mode = IPlacePickerNavContracts.Mode.FROM,
                    supportedTypes = IPlacePickerNavContracts.SupportedTypes.DEFAULT,
                    selectedPlaces = sector.value.departure.allPlaces,
                    excludedPlaces = emptyList(),
                    departurePlace = sector.value.departure.firstPlace,
                    source = Source.SEARCH,
                    sectorIndex = 0
                )
            )
        )
    }

    /**
     * The destination picker preselects the destination places and widens the choice to the
     * "anywhere" option. The departure's first place is still passed along.
     */
    private fun onToClick() {
        sendNavigationAction(
            OneWayNavigationAction.ShowPlacePicker(
                arguments = IPlacePickerNavContracts.Arguments(
                    type = IPlacePickerNavContracts.Type.ONE_WAY,
                    mode = IPlacePickerNavContracts.Mode.TO,
                    supportedTypes = IPlacePickerNavContracts.SupportedTypes.PLUS_ANYWHERE,
                    selectedPlaces = sector.value.destination.allPlaces,
                    excludedPlaces = emptyList(),
                    departurePlace = sector.value.departure.firstPlace,
                    source = Source.SEARCH,
                    sectorIndex = 0
                )
            )
        )
    }

    private fun onSwitchDestinationsClick() {
        // The swap is applied to sector 0 of the engine's current params, and the result goes
        // through the use case before the switch is tracked.
        changeTravelParamsUseCase(travelParams.switchFromAndToPlaces(0))
        formEventTracker.trackSearchSwitchPlacesSelected()
    }

    /**
     * The calendar gets the full current params from the engine rather than the cached sector, and
     * opens on the departure section of sector 0.
     */
    private fun onDepartureDateClick() {
        val arguments = CalendarPickerArguments.Travel(
            travelParams = travelParams,
            sectorIndex = 0,
            source = ICalendarNavContracts.Source.Travel,
            sectionType = CalendarSectionType.DEPARTURE
        )

        sendNavigationAction(OneWayNavigationAction.ShowCalendarPicker(arguments))
    }
}
