/*
 * Maps the two state flows of ResultsStateEngine into one UiState for a screen of aggregated
 * itineraries, and sends tracking events from the same flow. Whenever either flow emits, the
 * combined block first sets the UI state and then calls track, running on the default dispatcher
 * inside viewModelScope. A loading travel-params state takes priority, and otherwise the itinerary
 * state decides between Loading, Error and Loaded. A destination click is debounced, tracked, and
 * turned into a navigation action that carries travel params with the clicked city as the final
 * destination.
 */
package com.draviria.android.feature.search.results.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.draviria.android.feature.search.results.ui.tracking.TravelResultsEventTracker
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine.ItinerariesState
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine.TravelParamsState
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.ui.DebounceAspect
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.travelitinerary.domain.AggregatedItinerary
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.coroutines.Dispatchers

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

internal class AggregatedResultsViewModel(
    override val state: SavedStateHandle,
    arguments: Arguments,
    dispatchers: Dispatchers,
    private val eventTracker: TravelResultsEventTracker,
    private val networkHelper: NetworkHelper,
    private val resultsStateEngine: ResultsStateEngine,
) : ComposeViewModel(),
    INavigationDelegate<AggregatedResultsViewModel.NavigationAction> by NavigationDelegate(),
    ISavedStateHolder {

    /**
     * Backs debounce(), which onDestinationClick uses to wrap both the click tracking and the
     * navigation.
     */
    private val debounceDelegate = DebounceAspect()

    /**
     * Starts true and is set to false after the first tracked error or success, so only that first
     * response is reported as first; declared through stateProperty rather than as a plain field.
     */
    private var isFirstResponse by stateProperty(defaultValue = true)

    /**
     * Stays Loading until combine has received a value from both engine flows.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Measured from ViewModel creation. It is cleared after the first success that no longer shows
     * loading, so
     * onFirstResultDisplayed is sent at most once per instance.
     */
    private var firstLoadStarted: Long? = System.currentTimeMillis()

    init {
        // combine emits nothing until both flows have emitted once, then runs again on every later
        // emission from either flow; its block returns Unit, so launchIn only collects it for
        // these side effects.
        resultsStateEngine.travelParamsState
            .combine(resultsStateEngine.itinerariesState) { travelParamsState, itinerariesState ->
                _uiState.value = getUiState(travelParamsState, itinerariesState)
                // arguments is only read here, so source is the one value of it that this class
                // uses.
                track(travelParamsState, itinerariesState, arguments.source)
            }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)
    }

    fun onDestinationClick(
        itinerary: AggregatedItinerary,
        position: Int,
    ) {
        debounce {
            // Takes the engine's current travel params at click time, which are also the base for
            // the navigation params.
            eventTracker.onAggregationResultClick(
                travelParams = resultsStateEngine.travelParams,
                selectedIndex = position,
                priceFrom = itinerary.price,
            )
            sendNavigationAction(
                NavigationAction.ShowClassicResults(
                    travelParams = getUpdatedTravelParams(itinerary, resultsStateEngine.travelParams),
                ),
            )
        }
    }

    @Suppress("MaxLineLength")
    private fun getUiState(
        travelParamsState: TravelParamsState,
        itinerariesState: ItinerariesState,
    ): UiState {
        // A travel-params Loading state hides any itinerary state, even a finished one.
        return when (travelParamsState) {
            is TravelParamsState.Loading -> UiState.Loading
            is TravelParamsState.Finished -> toUiState(itinerariesState)
        }
    }

    private fun toUiState(itinerariesState: ItinerariesState) = when (itinerariesState) {
        is ItinerariesState.BeforeLoading,
        is ItinerariesState.Loading,
        -> UiState.Loading
        is ItinerariesState.Error -> {
            // Checked each time the state is mapped, so the same Error maps to OfflineError when
            // offline and to Error when online.
            val errorType = if (networkHelper.isInternetAvailable()) {
                ErrorType.Error
            } else {
                ErrorType.OfflineError
            }
            UiState.Error(errorType)
        }
        is ItinerariesState.Success -> toUiState(itinerariesState)
    }

    @Suppress("UNCHECKED_CAST")
    private fun toUiState(success: ItinerariesState.Success) = when {
        // A non-empty list is shown at once even if more results are pending; an empty list with
        // more pending stays Loading; an empty finished list becomes an Error.
        success.itineraries.isNotEmpty() -> {
            UiState.Loaded(
                itineraries = (success.itineraries as List<AggregatedItinerary>).toImmutableList(),
                numberOfResults = success.numberOfResults,
            )
        }
        success.isMorePending -> UiState.Loading
        else -> UiState.Error(
            type = if (success.travelParams.cabinClass.isHigherClass) {
                ErrorType.EmptyHigherCabinClass
            } else {
                ErrorType.Empty
            },
        )
    }

    /**
     * Replaces the destination of the last sector with the clicked city.
     */
    private fun getUpdatedTravelParams(itinerary: AggregatedItinerary, travelParams: TravelParams): TravelParams {
        // Needs at least one sector, because last() throws on an empty list.
        val lastSector = travelParams.sectors.last().copy(
            destination = Destination.Places(
                places = listOf(itinerary.city.toPlace()),
            ),
        )
        // Only the last index is replaced: with three sectors, sectors 0 and 1 stay unchanged and
        // sector 2 gets the city destination.
        val sectors = travelParams.sectors.toMutableList().apply {
            set(index = travelParams.sectors.lastIndex, element = lastSector)
        }.toList()
        return travelParams.copy(
            sortType = getSortType(travelParams.sortType),
            sectors = sectors,
        )
    }

    /**
     * The nested city is built from the same id, legacyId and name as the outer place, so the
     * place describes itself as its own city.
     */
    private fun com.draviria.android.feature.places.api.domain.model.Place.City.toPlace(): Place {
        return Place(
            id = id,
            legacyId = legacyId,
            name = name,
            type = PlaceType.CITY,
            position = location,
            city = Place.City(
                id = id,
                legacyId = legacyId,
                name = name,
            ),
        )
    }

    /**
     * POPULAR becomes BEST, and every other sort type is kept as it is.
     */
    private fun getSortType(currentSortType: SortType): SortType {
        return when (currentSortType) {
            SortType.POPULAR -> SortType.BEST
            else -> currentSortType
        }
    }

    private fun track(
        travelParamsState: TravelParamsState,
        itinerariesState: ItinerariesState,
        source: Source,
    ) {
        // Nothing is tracked while travel params are loading, which matches the Loading UI state.
        when (travelParamsState) {
            is TravelParamsState.Loading -> return
            is TravelParamsState.Finished -> track(itinerariesState, source)
        }
    }

    private fun track(itinerariesState: ItinerariesState, source: Source) {
        when (itinerariesState) {
            is ItinerariesState.Error -> {
                eventTracker.trackError(
                    itinerariesState = itinerariesState,
                    isFirstResponse = isFirstResponse,
                    source = source,
                )
                isFirstResponse = false
            }
            is ItinerariesState.Success -> {
                // The condition is true exactly when toUiState shows something other than Loading,
                // so the time to first result covers the span from creation until results or an
                // empty-state error appear.
                firstLoadStarted?.takeIf {
                    itinerariesState.itineraries.isNotEmpty() || !itinerariesState.isMorePending
                }?.let {
                    // Elapsed milliseconds, narrowed to Int for the tracker.
                    val loadingElapsedTime = (System.currentTimeMillis() - it).toInt()
                    eventTracker.onFirstResultDisplayed(
                        travelParams = itinerariesState.travelParams,
                        timeToLoad = loadingElapsedTime,
                    )
                    firstLoadStarted = null
                }
                // Sent on every Success emission, including partial ones while more results are
                // pending; only the first of them carries isFirstResponse as true.
                eventTracker.trackSuccess(
                    itinerariesState = itinerariesState,
                    isFirstResponse = isFirstResponse,
                    source = source,
                )
                isFirstResponse = false
            }
            else -> {}
        }
    }

    data class Arguments(
        val source: Source = Source.SEARCH,
        val travelParams: TravelParams = TravelParams(),
    )

    /**
     * The three states the screen renders, produced only through getUiState.
     */
    interface UiState {
        object Loading : UiState
        data class Error(val type: ErrorType) : UiState
        data class Loaded(
            val itineraries: ImmutableList<AggregatedItinerary>,
            val numberOfResults: Int,
        ) : UiState
    }

    sealed interface NavigationAction : BaseNavigationAction {
        data class ShowClassicResults(val travelParams: TravelParams) : NavigationAction
    }

    /**
     * Gives the click handler access to DebounceAspect through debounceDelegate.
     */
    fun debounce(block: () -> Unit) = debounceDelegate.debounce(block)

}
