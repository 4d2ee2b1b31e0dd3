/*
 * Drives the search results screen by resolving the starting travel params once, choosing an
 * aggregated or classic screen, and turning every reload request into a load on the results state
 * engine. Params change from four sources: the resolved arguments, engine results, passenger and
 * bag edits, and the stored value. Reload requests from those changes, retries, refreshes and
 * paging all pass through one LoadType flow, and mapLatest cancels a running load when a newer
 * request arrives. Successful itineraries record the load time and item count that later refreshes
 * and paging reuse. A combine over engine and paging state keeps loadingState and the paging state
 * up to date.
 */
package com.draviria.android.feature.search.results.ui.viewmodel

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.search.filtertags.api.di.ResultsType
import com.draviria.android.feature.search.results.api.domain.RequiredAction
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.search.travelparams.api.ITravelParamsNormalizer
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.ui.DebounceAspect
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.joda.time.Duration
import org.joda.time.LocalDateTime
import timber.log.Timber

internal class MainResultsViewModel(
    dispatchers: Dispatchers,
    private val networkHelper: NetworkHelper,
    private val normalizer: ITravelParamsNormalizer,
    passengersBagsDataSource: PassengersBagsDataSource,
    val resultsStateEngine: ResultsStateEngine,
    state: SavedStateHandle,
    private val travelParamsEngine: ITravelParamsEngine
) : BaseViewModel<MainResultsViewModel.Arguments>(state) {

    /**
     * Parcelable so it can be kept with the saved state, and every field has a default so
     * createDefaultArguments can build an instance with no input.
     */
    @Parcelize
    data class Arguments(
        val isBackable: Boolean = false,
        val previousBanner: IBanner? = null,
        val requiredAction: RequiredAction = RequiredAction.NONE,
        val resultsType: ResultsType = ResultsType.Classic,
        val source: Source = Source.SEARCH,
        val travelParams: TravelParams = TravelParams(),
        val sharedItineraryId: String? = null
    ) : PersistentData, Parcelable

    /**
     * Stays Loading until the init coroutine has resolved the travel params.
     */
    sealed interface ScreenType {

        data class Aggregated(val arguments: AggregatedResultsViewModel.Arguments) : ScreenType

        data class Classic(val arguments: ClassicResultsViewModel.Arguments) : ScreenType

        object Loading : ScreenType
    }

    /**
     * DefaultLimit restarts at 20 items, LastLimit repeats the last successful count, and
     * PagingLimit asks for 20 more than that count.
     */
    private enum class LoadType {
        DefaultLimit, LastLimit, PagingLimit
    }

    private companion object {
        // Results older than this are reloaded when the screen is displayed again.
        private val RESULTS_LIFETIME = Duration.standardMinutes(15)
    }

    private val debounceAspect: DebounceAspect = DebounceAspect()

    /**
     * Compared with RESULTS_LIFETIME in onDisplay, and only after lastLoadedLimit has become
     * positive.
     */
    private var lastLoadTime: LocalDateTime = currentTime()
    /**
     * Zero until the first successful itineraries state arrives, so onDisplay and refresh do
     * nothing before then.
     */
    private var lastLoadedLimit: Int = 0

    /**
     * Every load reads the current value, so a change made here affects only loads started after
     * it.
     */
    private var travelParams: TravelParams by stateProperty(defaultValue = arguments.travelParams)

    private val sharedItineraryId: String? by stateProperty(defaultValue = arguments.sharedItineraryId)

    /**
     * Set to true before normalizing, so the required action and normalization run only while it
     * is still false.
     */
    private var argumentsHandled: Boolean by stateProperty(defaultValue = false)

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails, and only the newest request waits if the
     * collector is busy.
     */
    private val _loadState = MutableSharedFlow<LoadType>(1, 0, BufferOverflow.DROP_OLDEST)

    /**
     * Written both by onEdgeScroll and by the combine at the end of init.
     */
    private val _pagingState = MutableStateFlow<PagingState>(PagingState.Ready)

    private val _screenType = MutableStateFlow<ScreenType>(ScreenType.Loading)

    val screenType: StateFlow<ScreenType> = _screenType.asStateFlow()

    private val _loadingState = MutableStateFlow(LoadingState.TravelParams)

    val loadingState: StateFlow<LoadingState> = _loadingState.asStateFlow()

    init {
        viewModelScope.launch {
            if (!argumentsHandled) {
                argumentsHandled = true
                // For example, LOAD_LAST_TRAVEL_PARAMS suspends here until the travel params
                // engine reports Loaded, and only then is the result normalized.
                travelParams = normalizer.normalize(handleRequiredAction(arguments))
            }
            // Uses the stored travelParams, so when the flag is already set, the screen type comes
            // from the stored params and not from the arguments.
            _screenType.value = screenTypeFor(arguments, travelParams)
            resultsStateEngine.setup(travelParams, arguments.isBackable)
            Timber.d("Shared itinerary id: $sharedItineraryId")
        }

        resultsStateEngine.travelParamsState
            .filterIsInstance<ResultsStateEngine.TravelParamsState.Finished>()
            .onEach { state ->
                travelParams = state.travelParams
                // A finished params state starts a new first page, replacing any load still
                // running.
                _loadState.tryEmit(LoadType.DefaultLimit)
            }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)

        resultsStateEngine.itinerariesState
            .filterIsInstance<ResultsStateEngine.ItinerariesState.Success>()
            .onEach { state ->
                lastLoadTime = currentTime()
                // The limit stored here is what LastLimit reloads and what PagingLimit grows from.
                lastLoadedLimit = state.limit
            }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)

        passengersBagsDataSource.result
            .onEach { result ->
                travelParams = travelParams.copy(
                    cabinClass = result.selectedCabinClass,
                    mixedCabinClasses = result.mixedCabinClasses,
                    adultsCount = result.adultsCount,
                    childrenCount = result.childrenCount,
                    infantsCount = result.infantsCount,
                    cabinBagsCount = result.cabinBagsCount,
                    checkedBagsCount = result.checkedBagsCount
                )
                // Changing passengers, cabin class or bags invalidates the current list, so
                // loading restarts at the default 20 items.
                _loadState.tryEmit(LoadType.DefaultLimit)
            }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)

        // mapLatest cancels the previous load whenever a newer LoadType is emitted.
        _loadState
            .mapLatest { loadType ->
                when (loadType) {
                    LoadType.DefaultLimit -> {
                        // Only this branch passes true; for example, after a success with limit
                        // 20, PagingLimit requests 40 and LastLimit requests 20 again.
                        resultsStateEngine.load(20, sharedItineraryId, true, travelParams)
                    }
                    LoadType.LastLimit -> {
                        resultsStateEngine.load(lastLoadedLimit, sharedItineraryId, false, travelParams)
                    }
                    LoadType.PagingLimit -> {
                        resultsStateEngine.load(lastLoadedLimit + 20, sharedItineraryId, false, travelParams)
                    }
                }
            }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)

        // StateFlow skips equal values, so repeated Loading assignments trigger only one paging
        // load until the state changes.
        _pagingState
            .filterIsInstance<PagingState.Loading>()
            .onEach { _loadState.tryEmit(LoadType.PagingLimit) }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)

        // The block also writes _pagingState, which is one of its own inputs, so it runs again
        // until the derived paging state stops changing.
        combine(resultsStateEngine.travelParamsState, resultsStateEngine.itinerariesState, _pagingState) { travelParamsState, itinerariesState, pagingState ->
                _loadingState.value = getLoadingState(travelParamsState, itinerariesState, pagingState)
                _pagingState.value = getPagingStateFromItineraries(itinerariesState, pagingState)
        }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)
    }

    /**
     * NONE passes the params through, LOAD_PLACES normalizes deep-link params and publishes them
     * to the travel params engine, and LOAD_LAST_TRAVEL_PARAMS waits for the engine's first Loaded
     * state.
     */
    private suspend fun handleRequiredAction(arguments: Arguments): TravelParams = when (arguments.requiredAction) {
        RequiredAction.NONE -> arguments.travelParams
        RequiredAction.LOAD_PLACES -> {
            val normalizedParams = normalizer.normalizeFromDeeplink(arguments.travelParams)
            travelParamsEngine.travelParams = normalizedParams
            normalizedParams
        }
        RequiredAction.LOAD_LAST_TRAVEL_PARAMS -> {
            travelParamsEngine.travelParamsState
                .filterIsInstance<ITravelParamsEngine.State.Loaded>()
                .first()
                .travelParams
        }
    }

    override fun createDefaultArguments() = Arguments()

    fun onDisplay() {
        Timber.d("onDisplay")
        // For example, results loaded 16 minutes ago are reloaded at the same size, while results
        // loaded 14 minutes ago are kept.
        if (lastLoadedLimit > 0 && lastLoadTime.plus(RESULTS_LIFETIME) < currentTime()) {
            _loadState.tryEmit(LoadType.LastLimit)
        }
    }

    fun refresh() {
        Timber.d("refresh")
        // Unlike onDisplay, this ignores how old the results are and reloads whenever something
        // has loaded before.
        if (lastLoadedLimit > 0) {
            _loadState.tryEmit(LoadType.LastLimit)
        }
    }

    /**
     * Debounced, and it does nothing while no internet connection is reported.
     */
    fun onTryAgainClick() = debounce {
        if (networkHelper.isInternetAvailable()) {
            _loadState.tryEmit(LoadType.DefaultLimit)
        }
    }

    fun onEdgeScroll() {
        Timber.d("onEdgeScroll")
        // A null result leaves the paging state unchanged, and a Loading result starts the next
        // page through the collector in init.
        getPagingStateFromScroll(
            resultsStateEngine.itinerariesState.value,
            loadingState.value,
            _pagingState.value
        )?.let { state -> _pagingState.value = state }
    }

    /**
     * The isAggregated flag of the resolved params chooses the screen, and only the classic screen
     * receives isBackable, previousBanner and resultsType.
     */
    private fun screenTypeFor(arguments: Arguments, travelParams: TravelParams): ScreenType = when {
        travelParams.isAggregated -> ScreenType.Aggregated(AggregatedResultsViewModel.Arguments(arguments.source, travelParams))
        else -> ScreenType.Classic(ClassicResultsViewModel.Arguments(arguments.isBackable, arguments.previousBanner, arguments.resultsType, arguments.source, travelParams))
    }

    fun debounce(block: () -> Unit) {
        debounceAspect.debounce(block)
    }
}
