/*
 * Runs the nomad (multi-stop) part of the travel search form. It turns the travel-params engine's
 * state into UI flows and loads example trips once the params first load. onNomadEvent is the
 * single entry point: each event either sends a navigation action (place picker or calendar)
 * through the delegated navigation channel, or builds edited params and passes them to
 * ChangeTravelParamsUseCase. Picker arguments are read from the sectors flow, while edits start
 * from the engine's current travelParams. Edit handlers do nothing unless the current params are
 * nomad.
 */
package com.draviria.android.feature.search.travelform.impl.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.results.api.domain.INomadEngine
import com.draviria.android.feature.search.results.api.domain.NomadExample
import com.draviria.android.feature.search.travelform.impl.domain.GetExcludedPlacesForNomadUseCase
import com.draviria.android.feature.search.travelform.impl.domain.tracking.TravelFormEventTracker
import com.draviria.android.feature.search.travelform.impl.ui.event.NomadEvent
import com.draviria.android.feature.search.travelform.impl.ui.event.NomadNavigationAction
import com.draviria.android.feature.search.travelform.impl.ui.usecase.ChangeTravelParamsUseCase
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.search.travelparams.api.addNomadStopovers
import com.draviria.android.feature.search.travelparams.api.removeNomadStopovers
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
internal class TravelFormNomadViewModel(
    dispatchers: Dispatchers,
    private val formEventTracker: TravelFormEventTracker,
    private val getExcludedPlacesForNomadUseCase: GetExcludedPlacesForNomadUseCase,
    private val changeTravelParamsUseCase: ChangeTravelParamsUseCase,
    private val nomadEngine: INomadEngine,
    private val travelParamsEngine: ITravelParamsEngine,
) : ComposeViewModel(), INavigationDelegate<NomadNavigationAction> by NavigationDelegate() {
    /**
     * True only while the engine reports Loading. It is mapped on the default dispatcher and
     * starts as true, so the form shows loading before the first state arrives.
     */
    val isTravelParamsLoading = travelParamsEngine.travelParamsState
        .map { it is ITravelParamsEngine.State.Loading }
        .flowOn(dispatchers.default)
        .stateIn(true)

    /**
     * Starts true so the examples area shows loading before the init coroutine runs. It stays true
     * if the engine's flow completes without ever reaching Loaded.
     */
    private val _isNomadExamplesLoading = MutableStateFlow(true)
    val isNomadExamplesLoading = _isNomadExamplesLoading.asStateFlow()

    /**
     * A plain property rather than a flow. It is assigned before the loading flag drops to false,
     * so observers of isNomadExamplesLoading see the new list when loading ends.
     */
    var nomadExamples: ImmutableList<NomadExample> = persistentListOf()
        private set

    /**
     * Before the params have loaded, this falls back to two empty sectors, matching the initial
     * value. The list is therefore never empty, so the first() and last() calls in the picker
     * handlers always have an element.
     */
    val sectors = travelParamsEngine.travelParamsState
        .map {
            if (it is ITravelParamsEngine.State.Loaded) {
                it.travelParams.sectors
            } else {
                persistentListOf(
                    TravelParamsSector(),
                    TravelParamsSector(),
                )
            }.toImmutableList()
        }
        .flowOn(dispatchers.default)
        .stateIn(
            persistentListOf(
                TravelParamsSector(),
                TravelParamsSector(),
            ),
        )

    init {
        viewModelScope.launch {
            // Waits only for the first Loaded state. Later changes to the params do not reload the
            // examples. If the flow ends without a Loaded state, the coroutine returns and nothing
            // is loaded.
            val travelParamsState = travelParamsEngine.travelParamsState
                .filterIsInstance<ITravelParamsEngine.State.Loaded>()
                .firstOrNull() ?: return@launch

            // The finally block clears the loading flag even if nomadEngine.load throws or the
            // scope is cancelled.
            try {
                _isNomadExamplesLoading.value = true
                nomadExamples = nomadEngine.load(travelParamsState.travelParams).toImmutableList()
            } finally {
                _isNomadExamplesLoading.value = false
            }
        }
    }

    /**
     * Reads the engine on every access, so each handler starts from the latest params rather than
     * a stored snapshot.
     */
    private val travelParams get() = travelParamsEngine.travelParams

    /**
     * OnStopoverAddClick and OnCardInfoClick both lead to the same empty-stopover insertion.
     */
    fun onNomadEvent(event: NomadEvent) {
        when (event) {
            is NomadEvent.OnDepartureDestinationClick -> onDepartureDestinationClick()
            is NomadEvent.OnDateClick -> onDateClick(event.sectorIndex)
            is NomadEvent.OnStopoversClearAllClick -> onStopoversClearAllClick()
            is NomadEvent.OnStopoverDestinationClick -> onStopoverDestinationClick(event.sectorIndex)
            is NomadEvent.OnStopoverRemoveClick -> onStopoverRemoveClick(event.sectorIndex)
            is NomadEvent.OnStopoverAddClick -> addDefaultStopover()
            is NomadEvent.OnFinalDestinationClick -> onFinalDestinationClick()
            is NomadEvent.OnCardInfoClick -> addDefaultStopover()
            is NomadEvent.OnCardTripClick -> onCardTripClick(example = event.example, hasReachedEnd = event.hasReachedEnd)
        }
    }

    private fun onDepartureDestinationClick() {
        // The departure place is taken from sector 0, and the excluded places are computed for
        // index 0.
        NomadNavigationAction.ShowPlacePicker(
            arguments = IPlacePickerNavContracts.Arguments(
                type = IPlacePickerNavContracts.Type.NOMAD,
                mode = IPlacePickerNavContracts.Mode.FROM,
                supportedTypes = IPlacePickerNavContracts.SupportedTypes.STATIONS_CITIES,
                selectedPlaces = sectors.value.first().departure.allPlaces,
                excludedPlaces = getExcludedPlacesForNomadUseCase(sectors.value, 0),
                departurePlace = sectors.value.first().departure.firstPlace,
                source = Source.SEARCH,
                sectorIndex = 0,
            ),
        ).also(::sendNavigationAction)
    }

    private fun onDateClick(sectorIndex: Int) {
        // The calendar always opens on the DEPARTURE section of the requested sector.
        val arguments = CalendarPickerArguments.Travel(
            travelParams = travelParams,
            sectorIndex = sectorIndex,
            source = ICalendarNavContracts.Source.Travel,
            sectionType = CalendarSectionType.DEPARTURE,
        )
        sendNavigationAction(NomadNavigationAction.ShowCalendarPicker(arguments))
    }

    private fun onStopoversClearAllClick() {
        // When the params are not nomad, the click is ignored.
        if (travelParams.isNomad) {
            changeTravelParamsUseCase(travelParams.removeNomadStopovers())
        }
    }

    private fun onStopoverDestinationClick(sectorIndex: Int) {
        // sectorIndex indexes sectors.value directly, so it must be in range for the current list
        // or the lookup throws.
        NomadNavigationAction.ShowPlacePicker(
            arguments = IPlacePickerNavContracts.Arguments(
                type = IPlacePickerNavContracts.Type.NOMAD,
                mode = IPlacePickerNavContracts.Mode.AT,
                supportedTypes = IPlacePickerNavContracts.SupportedTypes.STATIONS_CITIES,
                selectedPlaces = sectors.value[sectorIndex].departure.allPlaces,
                excludedPlaces = getExcludedPlacesForNomadUseCase(sectors.value, sectorIndex),
                departurePlace = sectors.value[sectorIndex].departure.firstPlace,
                source = Source.SEARCH,
                sectorIndex = sectorIndex,
            ),
        ).also(::sendNavigationAction)
    }

    private fun onStopoverRemoveClick(sectorIndex: Int) {
        // The deletion is tracked with the same index that was removed, and only when the removal
        // was actually requested.
        if (travelParams.isNomad) {
            changeTravelParamsUseCase(travelParams.removeSector(sectorIndex))
            formEventTracker.trackSearchSegmentDeleted(TravelType.NOMAD, sectorIndex)
        }
    }

    private fun onFinalDestinationClick() {
        // The final destination is the departure of the last sector. With the two-sector fallback,
        // lastIndex is 1, so the picker edits sector 1.
        NomadNavigationAction.ShowPlacePicker(
            arguments = IPlacePickerNavContracts.Arguments(
                type = IPlacePickerNavContracts.Type.NOMAD,
                mode = IPlacePickerNavContracts.Mode.TO,
                supportedTypes = IPlacePickerNavContracts.SupportedTypes.STATIONS_CITIES,
                selectedPlaces = sectors.value.last().departure.allPlaces,
                excludedPlaces = getExcludedPlacesForNomadUseCase(sectors.value, sectors.value.lastIndex),
                departurePlace = sectors.value.last().departure.firstPlace,
                source = Source.SEARCH,
                sectorIndex = sectors.value.lastIndex,
            ),
        ).also(::sendNavigationAction)
    }

    private fun onCardTripClick(example: NomadExample, hasReachedEnd: Boolean) {
        if (travelParams.isNomad) {
            // Each city in the example becomes one stopover sector with the default nomad stay.
            // For example, an example with three cities adds three sectors in city order.
            val addedSectors = example.cities.map { place ->
                TravelParamsSector(
                    departure = Departure.Places(place),
                    departureStatus = TravelStatus.defaultNomadStopoverTimeOfStay(),
                )
            }

            changeTravelParamsUseCase(travelParams.addNomadStopovers(addedSectors))

            // Tracking happens after the params change and uses the same example, along with
            // whether the carousel had reached its end.
            formEventTracker.trackSearchNomadCarouselItemSelected(example, hasReachedEnd)
        }
    }

    private fun addDefaultStopover() {
        if (travelParams.isNomad) {
            // Departure.NotSet leaves the new stopover without a place, to be filled later through
            // onStopoverDestinationClick.
            val addedSector = TravelParamsSector(
                departure = Departure.NotSet,
                departureStatus = TravelStatus.defaultNomadStopoverTimeOfStay(),
            )
            changeTravelParamsUseCase(travelParams.addNomadStopovers(listOf(addedSector)))
        }
    }
}
