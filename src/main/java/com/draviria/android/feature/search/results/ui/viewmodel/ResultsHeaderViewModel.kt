/*
 * Turns the results screen's travel parameters into the header's display state and handles taps on
 * that header. uiState maps each travelParamsState emission from resultsStateEngine: Loading
 * yields an empty UiState, and Finished builds places, dates and the passengers/bags summary
 * through the private to* helpers, off the main thread. The calendar and passengers/bags taps emit
 * navigation actions built from the current resultsStateEngine.travelParams. Picker results come
 * back through onCalendarPickerResult, which writes into resultsStateEngine and sometimes
 * travelParamsEngine, and through onPassengersBagsResult, which hands the result to
 * passengersBagsDataSource.
 */
package com.draviria.android.feature.search.results.ui.viewmodel

import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.filtertags.api.domain.SearchTagType
import com.draviria.android.feature.search.passengersbagspicker.api.IPassengersBagsPickerNavContracts
import com.draviria.android.feature.search.passengersbagspicker.api.toPassengersBagsPickerArguments
import com.draviria.android.feature.search.remoteconfig.abtest.CriticalInfoInResultsHeaderAbTest
import com.draviria.android.feature.search.results.ui.tracking.ResultsHeaderEventTracker
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.search.travelparams.api.Location
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.search.travelparams.api.resetTags
import com.draviria.android.feature.search.travelparams.api.unlock
import com.draviria.android.feature.search.ui.DebounceAspect
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.feature.travelitinerary.domain.TravelType.MULTI_CITY
import com.draviria.android.feature.travelitinerary.domain.TravelType.NOMAD
import com.draviria.android.feature.travelitinerary.domain.TravelType.ONE_WAY
import com.draviria.android.feature.travelitinerary.domain.TravelType.RETURN
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class ResultsHeaderViewModel(
    private val abTestConfig: AbTestConfig,
    dispatchers: Dispatchers,
    private val passengersBagsDataSource: PassengersBagsDataSource,
    private val resultsHeaderEventTracker: ResultsHeaderEventTracker,
    private val resultsStateEngine: ResultsStateEngine,
    private val travelParamsEngine: ITravelParamsEngine,
) : ComposeViewModel(),
    INavigationDelegate<ResultsHeaderViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * Shared by every call to debounce below, so only the calendar tap is throttled through it.
     */
    private val debounceAspect = DebounceAspect()

    /**
     * Read again on each evaluation, so every Finished emission checks the current A/B variant.
     */
    private val isPassengersBagsSectionEnabled: Boolean
        get() = abTestConfig.getVariant(CriticalInfoInResultsHeaderAbTest).isEnabled

    sealed interface NavigationAction : BaseNavigationAction {
        data class ShowCalendarPicker(val arguments: CalendarPickerArguments) : NavigationAction
        data class ShowPassengersBagsPicker(val arguments: IPassengersBagsPickerNavContracts.Arguments) : NavigationAction
    }

    /**
     * Defaults form the empty header shown before any Finished state arrives and while loading.
     */
    data class UiState(
        val dates: ImmutableList<TravelStatus> = persistentListOf(),
        val passengersBags: PassengersBags? = null,
        val places: ImmutableList<Location> = persistentListOf(),
        val travelType: TravelType = TravelType.ONE_WAY
    )

    /**
     * Mapping runs on the default dispatcher, and the resulting StateFlow starts from an empty
     * UiState until the first emission is mapped.
     */
    val uiState: StateFlow<UiState> =
        resultsStateEngine.travelParamsState.map { travelParamsState ->
            when (travelParamsState) {
                is ResultsStateEngine.TravelParamsState.Finished -> travelParamsState.travelParams.let { travelParams ->
                    UiState(
                        dates = toDates(travelParams),
                        passengersBags = toPassengersBagsSection(travelParams),
                        places = toPlaces(travelParams),
                        travelType = travelParams.travelType
                    )
                }

                is ResultsStateEngine.TravelParamsState.Loading -> UiState()
            }
        }
            .flowOn(dispatchers.default)
            .stateIn(UiState())

    fun onNavigateUp() {
        // Reports whether the current search is aggregated along with the up-navigation event.
        resultsHeaderEventTracker.onNavigateUp(resultsStateEngine.travelParams.isAggregated)
    }

    /**
     * The calendar always opens at sector index 0 with the departure section selected.
     */
    fun onCalendarClick() = debounce {
        sendNavigationAction(
            NavigationAction.ShowCalendarPicker(
                CalendarPickerArguments.Travel(
                    resultsStateEngine.travelParams,
                    0,
                    ICalendarNavContracts.Source.Results,
                    CalendarSectionType.DEPARTURE,
                )
            )
        )
    }

    fun onPassengersBagsSectionClick() {
        sendNavigationAction(
            NavigationAction.ShowPassengersBagsPicker(
                arguments = resultsStateEngine.travelParams.toPassengersBagsPickerArguments()
            )
        )
        // The tracking event is sent after the navigation action has been emitted.
        resultsHeaderEventTracker.onPassengersBagsSectionClick()
    }

    /**
     * Receives the calendar picker's result and makes it the results screen's new parameters.
     */
    fun onCalendarPickerResult(travelParams: TravelParams) {
        // The results engine stores the unlocked copy, while travelParamsEngine below gets the
        // incoming params with tags reset.
        resultsStateEngine.travelParams = travelParams.unlock()
        // Only the first selected tag of type DAYS is unselected, since the new dates replace what
        // that tag filtered.
        resultsStateEngine.tagCloud.selectedTags.firstOrNull { it.type == SearchTagType.DAYS }?.let {
            resultsStateEngine.unselectTag(it)
        }
        // Only when the results state is not backable are the new params also written to
        // travelParamsEngine.
        if (!resultsStateEngine.isBackable) {
            travelParamsEngine.travelParams = travelParams.resetTags()
        }
    }

    fun onPassengersBagsResult(result: IPassengersBagsPickerNavContracts.Result) {
        passengersBagsDataSource.onNewResult(result)
    }

    /**
     * Both ONE_WAY and RETURN show the first sector's departure and destination only.
     */
    private fun toPlaces(travelParams: TravelParams): ImmutableList<Location> {
        return when (travelParams.travelType) {
            ONE_WAY -> listOf(
                travelParams.sectors.first().departure,
                travelParams.sectors.first().destination
            )

            RETURN -> listOf(
                travelParams.sectors.first().departure,
                travelParams.sectors.first().destination
            )

            // Consecutive sectors that connect at the same places are merged, so the shared stop
            // appears once.
            MULTI_CITY -> mutableListOf<Location>().apply {
                travelParams.sectors.forEachIndexed { index, sector ->
                    if (index == 0 || travelParams.sectors[index - 1].destination.allPlaces != sector.departure.allPlaces) {
                        add(sector.departure)
                    }
                    add(sector.destination)
                }
            }

            // NOMAD lists only each sector's departure, never a destination.
            NOMAD -> travelParams.sectors.map { sector ->
                sector.departure
            }
        }.toImmutableList()
    }

    private fun toDates(travelParams: TravelParams): ImmutableList<TravelStatus> {
        return when (travelParams.travelType) {
            ONE_WAY -> listOf(travelParams.sectors.first().departureStatus)
            // listOfNotNull drops the return date when returnStatus is null, leaving one entry.
            RETURN -> listOfNotNull(travelParams.sectors.first().departureStatus, travelParams.sectors.first().returnStatus)
            // A departure status equal to the previous sector's is dropped: statuses d1, d1, d2
            // give [d1, d2].
            MULTI_CITY -> mutableListOf<TravelStatus?>().apply {
                travelParams.sectors.forEachIndexed { index, sector ->
                    add(
                        if (index == 0 || travelParams.sectors[index - 1].departureStatus != sector.departureStatus) {
                            sector.departureStatus
                        } else {
                            null
                        }
                    )
                }
            }.filterNotNull()

            // NOMAD shows only the first and last sectors' departures, so four sectors s0 to s3
            // give [s0, s3], and a single sector gives one entry.
            NOMAD -> mutableListOf<TravelStatus?>().apply {
                travelParams.sectors.forEachIndexed { index, sector ->
                    add(
                        if (index == 0 || index == travelParams.sectors.lastIndex) {
                            sector.departureStatus
                        } else {
                            null
                        }
                    )
                }
            }.filterNotNull()
        }.toImmutableList()
    }

    private fun toPassengersBagsSection(travelParams: TravelParams): PassengersBags? {
        // Null hides the section when the A/B test is off or the trip is nomad.
        return if (isPassengersBagsSectionEnabled && !travelParams.isNomad) {
            PassengersBags(
                cabinBags = travelParams.cabinBagsCount,
                cabinClass = if (!travelParams.isMultiCity) travelParams.cabinClass else null,
                checkedBags = travelParams.checkedBagsCount,
                passengers = travelParams.passengersCount
            )
        } else {
            null
        }
    }

    /**
     * Delegates to the shared debounceAspect, so rapid repeated calls are throttled together.
     */
    fun debounce(block: () -> Unit) {
        debounceAspect.debounce(block)
    }
}
