/*
 * Exposes the travel params engine's state to the multi-city search form and turns form events
 * into navigation actions or parameter changes. The loading flag and the sector list are both
 * derived from travelParamsState. The place picker handlers read the current sectors snapshot,
 * while the calendar, delete and add handlers read the engine's travelParams directly. Delete and
 * add pass the rebuilt params to changeTravelParamsUseCase and then report to the tracker, and
 * every picker or dialog is emitted through the delegated sendNavigationAction.
 */
package com.draviria.android.feature.search.travelform.impl.ui.viewmodel

import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.travelform.impl.R
import com.draviria.android.feature.search.travelform.impl.domain.extension.isLastSectorDepartureAnytime
import com.draviria.android.feature.search.travelform.impl.domain.extension.isLastSectorToPlacesAnywhere
import com.draviria.android.feature.search.travelform.impl.domain.tracking.TravelFormEventTracker
import com.draviria.android.feature.search.travelform.impl.ui.event.MultiCityEvent
import com.draviria.android.feature.search.travelform.impl.ui.event.MultiCityNavigationAction
import com.draviria.android.feature.search.travelform.impl.ui.usecase.ChangeTravelParamsUseCase
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.addMultiCitySector
import com.draviria.android.feature.search.travelparams.api.removeSector
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.coroutines.Dispatchers

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class TravelFormMultiCityViewModel(
    dispatchers: Dispatchers,
    private val formEventTracker: TravelFormEventTracker,
    private val changeTravelParamsUseCase: ChangeTravelParamsUseCase,
    private val travelParamsEngine: ITravelParamsEngine,
) : ComposeViewModel(), INavigationDelegate<MultiCityNavigationAction> by NavigationDelegate() {

    /**
     * True only while the engine state is Loading. The initial value is true, so the form reads as
     * loading until the first mapped state arrives.
     */
    val isLoading: StateFlow<Boolean> = travelParamsEngine.travelParamsState
        .map { it is ITravelParamsEngine.State.Loading }
        .flowOn(dispatchers.default)
        .stateIn(true)

    /**
     * Any state other than Loaded yields one default TravelParamsSector, so the list never starts
     * empty and the form always has a row to render; the initial value is the same single
     * placeholder.
     */
    val sectors: StateFlow<ImmutableList<TravelParamsSector>> = travelParamsEngine.travelParamsState
        .map { state ->
            when (state) {
                is ITravelParamsEngine.State.Loaded -> state.travelParams.sectors
                else -> persistentListOf(TravelParamsSector())
            }.toImmutableList()
        }
        .flowOn(dispatchers.default)
        .stateIn(persistentListOf(TravelParamsSector()))

    /**
     * The event's sectorIndex is passed through unchecked. The place picker handlers index
     * sectors.value with it, so an index past lastIndex throws there.
     */
    fun onMultiCityEvent(event: MultiCityEvent) {
        when (event) {
            is MultiCityEvent.OnFromClick -> onFromClick(event.sectorIndex)
            is MultiCityEvent.OnToClick -> onToClick(event.sectorIndex)
            is MultiCityEvent.OnDateClick -> onDateClick(event.sectorIndex)
            is MultiCityEvent.OnDeleteClick -> onDeleteClick(event.sectorIndex)
            is MultiCityEvent.OnAddDestinationClick -> onAddDestinationClick()
        }
    }

    /**
     * Opens the place picker for the sector's departure: its current departure places are
     * preselected and their first place is passed as departurePlace, with nothing excluded.
     */
    private fun onFromClick(sectorIndex: Int) {
        sendNavigationAction(
            MultiCityNavigationAction.ShowPlacePicker(
                arguments = IPlacePickerNavContracts.Arguments(
                    type = IPlacePickerNavContracts.Type.MULTI_CITY,
                    mode = IPlacePickerNavContracts.Mode.FROM,
                    supportedTypes = IPlacePickerNavContracts.SupportedTypes.DEFAULT,
                    selectedPlaces = sectors.value[sectorIndex].departure.allPlaces,
                    excludedPlaces = listOf(),
                    departurePlace = sectors.value[sectorIndex].departure.firstPlace,
                    source = Source.SEARCH,
                    sectorIndex = sectorIndex,
                )
            )
        )
    }

    private fun onToClick(sectorIndex: Int) {
        sendNavigationAction(
            MultiCityNavigationAction.ShowPlacePicker(
                arguments = IPlacePickerNavContracts.Arguments(
                    type = IPlacePickerNavContracts.Type.MULTI_CITY,
                    mode = IPlacePickerNavContracts.Mode.TO,
                    supportedTypes = if (sectorIndex == sectors.value.lastIndex) {
                        // Last one sector can have ANYWHERE as "to" place
                        IPlacePickerNavContracts.SupportedTypes.PLUS_ANYWHERE
                    } else {
                        IPlacePickerNavContracts.SupportedTypes.DEFAULT
                    },
                    selectedPlaces = sectors.value[sectorIndex].destination.allPlaces,
                    excludedPlaces = listOf(),
                    departurePlace = sectors.value[sectorIndex].departure.firstPlace,
                    source = Source.SEARCH,
                    sectorIndex = sectorIndex,
                )
            )
        )
    }

    /**
     * Passes the engine's full travelParams plus the index, so the calendar opens on the departure
     * section of that sector.
     */
    private fun onDateClick(sectorIndex: Int) {
        sendNavigationAction(
            MultiCityNavigationAction.ShowCalendarPicker(
                arguments = CalendarPickerArguments.Travel(
                    travelParamsEngine.travelParams,
                    sectorIndex,
                    ICalendarNavContracts.Source.Travel,
                    CalendarSectionType.DEPARTURE,
                )
            )
        )
    }

    /**
     * The sector is removed from the engine's current params, the result goes to the use case, and
     * the tracker then receives the index that was deleted.
     */
    private fun onDeleteClick(sectorIndex: Int) {
        changeTravelParamsUseCase(travelParamsEngine.travelParams.removeSector(sectorIndex))
        formEventTracker.trackSearchSegmentDeleted(TravelType.MULTI_CITY, sectorIndex)
    }

    private fun onAddDestinationClick() {
        // Branch order matters: an ANYWHERE destination on the last sector is checked first, so if
        // both conditions hold only the add-destination message is shown. A sector is added only
        // when neither holds.
        when {
            travelParamsEngine.travelParams.isLastSectorToPlacesAnywhere -> {
                sendNavigationAction(MultiCityNavigationAction.ShowAlertDialog(R.string.form_search_multicity_add_destination_message))
            }

            travelParamsEngine.travelParams.isLastSectorDepartureAnytime -> {
                sendNavigationAction(MultiCityNavigationAction.ShowAlertDialog(R.string.mobile_search_multicity_choose_date_range))
            }

            else -> {
                // One past the last index: with two sectors lastIndex is 1, giving 2. Before
                // loading, the placeholder list gives lastIndex 0 and so 1.
                val newSectorIndex = sectors.value.lastIndex + 1
                changeTravelParamsUseCase(travelParamsEngine.travelParams.addMultiCitySector(newSectorIndex))
                formEventTracker.trackSearchAddDestinationTapped(newSectorIndex)
            }
        }
    }
}
