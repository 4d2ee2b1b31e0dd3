/*
 * Backs a travel search form: it exposes the current travel type and any unfinished booking as
 * state flows derived from two engines, and turns place-picker and calendar results into new
 * TravelParams handed to ChangeTravelParamsUseCase. The current params are read from the params
 * engine on each access, so each edit builds on the engine's latest value rather than a local
 * copy. Initial params from the arguments are applied only after the engine's first load. A search
 * click asks a use case for a navigation action and emits it through the delegated navigation
 * channel, and each place change is followed by a tracking event.
 */
package com.draviria.android.feature.search.travelform.impl.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts.Mode
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts.Type
import com.draviria.android.feature.search.placepicker.api.PlacePickerResult
import com.draviria.android.feature.search.tracking.api.toCommonTripType
import com.draviria.android.feature.search.travelform.impl.domain.tracking.TravelFormEventTracker
import com.draviria.android.feature.search.travelform.impl.ui.event.TravelFormNavigationAction
import com.draviria.android.feature.search.travelform.impl.ui.usecase.ChangeTravelParamsUseCase
import com.draviria.android.feature.search.travelform.impl.ui.usecase.ProcessSearchClickAndNavigateUseCase
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.search.travelparams.api.ITravelParamsNormalizer
import com.draviria.android.feature.search.travelparams.api.TravelFilters.Default
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.setDeparture
import com.draviria.android.feature.search.travelparams.api.setDestination
import com.draviria.android.feature.search.ui.DebounceAspect
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine
import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine.State
import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine.UnfinishedBooking
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class TravelFormViewModel(
    private val arguments: Arguments,
    dispatchers: Dispatchers,
    private val formEventTracker: TravelFormEventTracker,
    private val changeTravelParamsUseCase: ChangeTravelParamsUseCase,
    private val normalizer: ITravelParamsNormalizer,
    private val processSearchClickAndNavigateUseCase: ProcessSearchClickAndNavigateUseCase,
    private val travelParamsEngine: ITravelParamsEngine,
    unfinishedBookingEngine: IUnfinishedBookingEngine
) : ComposeViewModel(), INavigationDelegate<TravelFormNavigationAction> by NavigationDelegate() {

    private val debounceAspect = DebounceAspect()

    /**
     * A getter, not a stored value: two reads inside one method can see different params if the
     * engine changed in between.
     */
    private val travelParams: TravelParams
        get() = travelParamsEngine.travelParams

    /**
     * Only a Loaded state yields a travel type; any other state maps to null, which is also the
     * starting value. The mapping runs on the default dispatcher.
     */
    val travelType: StateFlow<TravelType?> = travelParamsEngine.travelParamsState
        .map { state ->
            when (state) {
                is ITravelParamsEngine.State.Loaded -> state.travelParams.travelType
                else -> null
            }
        }
        .flowOn(dispatchers.default)
        .stateIn(null)

    /**
     * Only a Success state carries a booking; every other engine state maps to null.
     */
    val unfinishedBooking: StateFlow<UnfinishedBooking?> = unfinishedBookingEngine.state
        .map { state ->
            if (state is State.Success) {
                state.unfinishedBooking
            } else null
        }
        .flowOn(dispatchers.default)
        .stateIn(null)

    init {
        viewModelScope.launch {
            // Waits for the engine's first load before applying initial params; when
            // initialTravelParams is null nothing is changed.
            travelParamsEngine.runAfterFirstLoaded {
                arguments
                    .initialTravelParams
                    ?.let { initialTravelParams ->
                        if (arguments.source == Source.DEEPLINK) {
                            // Deeplink params first pass through normalizeFromDeeplink, inside a
                            // separately launched coroutine; params from any other source are
                            // applied unchanged.
                            viewModelScope.launch {
                                changeTravelParamsUseCase(normalizer.normalizeFromDeeplink(initialTravelParams))
                            }
                        } else {
                            changeTravelParamsUseCase.invoke(initialTravelParams)
                        }
                    }
            }
        }
    }

    /**
     * The current params go to the use case, which picks the navigation action; the whole click
     * runs through the debounce aspect.
     */
    fun onSearchClick() = debounce {
        val navigationAction = processSearchClickAndNavigateUseCase(
            travelParams = travelParams
        )
        sendNavigationAction(navigationAction)
    }

    fun onPlacesChange(
        mode: Mode,
        sectorIndex: Int?,
        selection: PlacePickerResult.Selection,
        type: Type
    ) {
        // Without a sector index the method returns early, so neither the params change nor the
        // tracking event happens.
        if (sectorIndex == null) return
        // Modes other than FROM, AT and TO change nothing here, yet still reach the tracking below
        // as a destination selection.
        when (mode) {
            Mode.FROM -> onFromPlacesChanged(sectorIndex, selection, type)
            Mode.AT -> onAtPlacesChanged(sectorIndex, selection, type)
            Mode.TO -> onToPlacesChanged(sectorIndex, selection, type)
            else -> { /* ignore */
            }
        }

        // Anywhere is tracked as one "anywhere" entry (count 1); a Places selection of, say, three
        // places is tracked as their three legacy ids with count 3.
        val tracked = when (selection) {
            is PlacePickerResult.Selection.Anywhere -> listOf("anywhere")
            is PlacePickerResult.Selection.Places -> selection.places.map { it.legacyId }
        }

        val trackedSectorIndex = if (travelParams.isMultiCity) {
            // send sector index only for multi city search
            sectorIndex
        } else {
            null
        }

        // Only FROM reports an origin; AT, TO and any other mode report a destination.
        when (mode) {
            Mode.FROM -> formEventTracker.trackSearchOriginSelected(
                tracked, tracked.size, trackedSectorIndex, travelParams.toCommonTripType()
            )

            else -> formEventTracker.trackSearchDestinationSelected(
                tracked, tracked.size, trackedSectorIndex, travelParams.toCommonTripType()
            )
        }
    }

    /**
     * Anywhere as a departure clears it to NotSet, whereas the destination mapping below keeps an
     * explicit Anywhere.
     */
    private fun PlacePickerResult.Selection.toDeparture(): Departure =
        when (this) {
            is PlacePickerResult.Selection.Anywhere -> Departure.NotSet
            is PlacePickerResult.Selection.Places -> Departure.Places(places)
        }

    private fun PlacePickerResult.Selection.toDestination(): Destination =
        when (this) {
            is PlacePickerResult.Selection.Anywhere -> Destination.Anywhere
            is PlacePickerResult.Selection.Places -> Destination.Places(places)
        }

    private fun onFromPlacesChanged(
        sectorIndex: Int,
        selection: PlacePickerResult.Selection,
        type: Type
    ) = travelParams
        .let { travelParams ->
            val departure = selection.toDeparture()
            // For NOMAD the departure goes to the first and last sector whatever sectorIndex was;
            // with four sectors, sectors 0 and 3 get it, and with one sector the same sector is
            // set twice.
            if (type == Type.NOMAD) {
                travelParams
                    .setDeparture(0, departure)
                    .setDeparture(travelParams.sectors.lastIndex, departure)
            } else {
                travelParams.setDeparture(sectorIndex, departure)
            }
        }
        .let { changeTravelParamsUseCase(it) }

    private fun onAtPlacesChanged(
        sectorIndex: Int,
        selection: PlacePickerResult.Selection,
        type: Type
    ) = when (type) {
        // The AT mode is only valid for NOMAD; any other type throws IllegalStateException via
        // error().
        Type.NOMAD -> travelParams.setDeparture(sectorIndex, selection.toDeparture())
        else -> error("Unsupported item")
    }
        .let { changeTravelParamsUseCase(it) }

    private fun onToPlacesChanged(
        sectorIndex: Int,
        selection: PlacePickerResult.Selection,
        type: Type
    ) = travelParams
        .let {
            // For NOMAD the chosen place is stored as that sector's departure, not as its
            // destination.
            if (type == Type.NOMAD) {
                it.setDeparture(sectorIndex, selection.toDeparture())
            } else {
                it.setDestination(sectorIndex, selection.toDestination())
            }
        }
        .let { changeTravelParamsUseCase(it) }

    fun onCalendarPickerResult(newTravelParams: TravelParams) {
        // Identical params are ignored, so reopening and closing the calendar does not reset the
        // fly-day filters.
        if (newTravelParams == travelParams) return

        // Current filters with fly days reset to their defaults.
        val updatedFilters = travelParams.filters.copy(
            flyDays = Default.FLY_DAYS,
            returnFlyDays = Default.RETURN_FLY_DAYS
        )
        changeTravelParamsUseCase(
            newTravelParams = newTravelParams.copy(filters = updatedFilters)
        )
    }

    /**
     * Public so other handlers can share the same DebounceAspect instance as the search click.
     */
    fun debounce(block: () -> Unit) {
        debounceAspect.debounce(block)
    }

    /**
     * With the defaults (SEARCH source, no initial params) the init block changes nothing.
     */
    data class Arguments(
        val source: Source = Source.SEARCH,
        val initialTravelParams: TravelParams? = null
    ) : PersistentData
}
