/*
 * Drives the return-trip search form. Two StateFlows are derived from the engine's
 * travelParamsState: a loading flag and the first sector. UI events come in through onReturnEvent
 * and are turned into place-picker or calendar navigation actions, or into a from/to swap. Every
 * action targets sector index 0. The place-picker handlers read the cached sector StateFlow, while
 * the swap and date handlers read the engine's current travelParams directly.
 */
package com.draviria.android.feature.search.travelform.impl.ui.viewmodel

import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.travelform.impl.domain.tracking.TravelFormEventTracker
import com.draviria.android.feature.search.travelform.impl.ui.event.ReturnEvent
import com.draviria.android.feature.search.travelform.impl.ui.event.ReturnNavigationAction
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
 * Navigation actions are emitted through the INavigationDelegate implemented by delegation to
 * NavigationDelegate. Nothing here subscribes to them.
 */
internal class TravelFormReturnViewModel(
    dispatchers: Dispatchers,
    private val formEventTracker: TravelFormEventTracker,
    private val changeTravelParamsUseCase: ChangeTravelParamsUseCase,
    private val travelParamsEngine: ITravelParamsEngine
) : ComposeViewModel(), INavigationDelegate<ReturnNavigationAction> by NavigationDelegate() {

    /**
     * Starts as true, so the form shows as loading until the first mapped state arrives.
     * Afterwards it is true only while the engine state is Loading. Both flows do their mapping on
     * the default dispatcher.
     */
    val isLoading: StateFlow<Boolean> = travelParamsEngine.travelParamsState
        .map { state -> state is ITravelParamsEngine.State.Loading }
        .flowOn(dispatchers.default)
        .stateIn(true)

    // Only the first sector is relevant for a return trip; an empty sector is used until params are loaded.
    val sector: StateFlow<TravelParamsSector> = travelParamsEngine.travelParamsState
        .map { state ->
            if (state is ITravelParamsEngine.State.Loaded) {
                // Precondition: Loaded params must hold at least one sector, because first()
                // throws on an empty list.
                state.travelParams.sectors.first()
            } else {
                // Any state other than Loaded yields a default sector, the same value as the
                // initial one. Click handlers reading sector.value then get that empty sector's
                // places.
                TravelParamsSector()
            }
        }
        .flowOn(dispatchers.default)
        .stateIn(TravelParamsSector())

    /**
     * Re-read from the engine on each access rather than taken from the sector flow, so the
     * calendar and swap always start from the engine's current params.
     */
    private val travelParams: TravelParams
        get() = travelParamsEngine.travelParams

    /**
     * Exhaustive dispatch, so adding a ReturnEvent subtype requires a branch here.
     */
    fun onReturnEvent(event: ReturnEvent) {
        when (event) {
            is ReturnEvent.OnFromClick -> onFromClick()
            is ReturnEvent.OnToClick -> onToClick()
            is ReturnEvent.OnSwitchDestinationsClick -> onSwitchDestinationsClick()
            is ReturnEvent.OnDepartureDateClick -> onDepartureDateClick()
            is ReturnEvent.OnReturnDateClick -> onReturnDateClick()
        }
    }

    /**
     * The origin picker preselects every current departure place and passes the first one as
     * departurePlace. It offers only the DEFAULT place types.
     */
    private fun onFromClick() {
        sendNavigationAction(
            ReturnNavigationAction.ShowPlacePicker(
                arguments = IPlacePickerNavContracts.Arguments(
                    type = IPlacePickerNavContracts.Type.RETURN,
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
     * Differs from the origin picker in three ways: TO mode, PLUS_ANYWHERE types, and preselecting
     * the destination places. departurePlace is still the departure's first place.
     */
    private fun onToClick() {
        sendNavigationAction(
            ReturnNavigationAction.ShowPlacePicker(
                arguments = IPlacePickerNavContracts.Arguments(
                    type = IPlacePickerNavContracts.Type.RETURN,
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
        // Builds a copy of the params with sector 0's from and to swapped and hands it to the use
        // case. The swap is tracked only after that call returns.
        changeTravelParamsUseCase.invoke(travelParams.switchFromAndToPlaces(sectorIndex = 0))
        formEventTracker.trackSearchSwitchPlacesSelected()
    }

    /**
     * The departure and return date handlers differ only in sectionType. Both pass the full
     * travelParams plus sectorIndex 0, so the calendar receives the whole trip.
     */
    private fun onDepartureDateClick() {
        val navArgs = CalendarPickerArguments.Travel(
            travelParams = travelParams,
            sectorIndex = 0,
            source = ICalendarNavContracts.Source.Travel,
            sectionType = CalendarSectionType.DEPARTURE
        )
        sendNavigationAction(ReturnNavigationAction.ShowCalendarPicker(navArgs))
    }

    private fun onReturnDateClick() {
        val navArgs = CalendarPickerArguments.Travel(
            travelParams = travelParams,
            sectorIndex = 0,
            source = ICalendarNavContracts.Source.Travel,
            sectionType = CalendarSectionType.RETURN
        )
        sendNavigationAction(ReturnNavigationAction.ShowCalendarPicker(navArgs))
    }
}
