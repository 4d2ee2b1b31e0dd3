/*
 * Turns the search results held by ResultsStateEngine into a single UiState flow for the screen,
 * and sends analytics events for each search response. The init block collects the travel params
 * state and the itineraries state together. Each combined emission both remaps the UI state and,
 * when the two states refer to the same travel params, runs the tracking. User actions such as
 * result clicks, unseen-result taps, sector lock toggles and the no-results retry either send a
 * NavigationAction through the delegated NavigationDelegate or write new travel params back to the
 * engines. The once-per-search tracking flags are declared with stateProperty against the
 * SavedStateHandle, and they are reset whenever the travel params state emits.
 */
package com.draviria.android.feature.search.results.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.draviria.android.feature.search.detail.api.di.ISearchDetailNavContracts
import com.draviria.android.feature.search.filtertags.api.di.ResultsType
import com.draviria.android.feature.search.remoteconfig.abtest.CheaperThanAirlineAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.DisplayAllTravelHacksAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.NewSectorLockAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.PriceSectionImprovementsAbcTest
import com.draviria.android.feature.search.remoteconfig.abtest.ResultCardsImprovementAbcTest
import com.draviria.android.feature.search.remoteconfig.abtest.ShowNoResultsAbTest
import com.draviria.android.feature.search.results.api.domain.SortEligibility
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.feature.search.results.ui.fragment.SectorLockTooltipFragment
import com.draviria.android.feature.search.results.ui.tracking.TravelResultsEventTracker
import com.draviria.android.feature.search.results.ui.visual.factory.ResultsVisualFactory
import com.draviria.android.feature.search.results.ui.visual.model.ItineraryVisual
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.lock
import com.draviria.android.feature.search.travelparams.api.resetTags
import com.draviria.android.feature.search.travelparams.api.unlock
import com.draviria.android.feature.search.ui.DebounceAspect
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.search.results.ui.extensions.isMultiPlace
import com.draviria.android.feature.search.results.ui.extensions.isNotExactDate
import com.draviria.android.feature.search.results.ui.extensions.isRemoveDatesAndPlaces
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.coroutines.Dispatchers

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The UI observes uiState and unseenResults and receives navigation through the delegate. Every
 * A/B flag is read from abTestConfig each time it is used, so it is never cached.
 */
internal class ClassicResultsViewModel(
    override val state: SavedStateHandle,
    private val abTestConfig: AbTestConfig,
    private val arguments: Arguments,
    dispatchers: Dispatchers,
    private val eventTracker: TravelResultsEventTracker,
    private val networkHelper: NetworkHelper,
    private val resultsStateEngine: ResultsStateEngine,
    private val resultsVisualFactory: ResultsVisualFactory,
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore,
    private val sectorLockTooltipRepository: SectorLockTooltipRepository,
    private val travelParamsEngine: ITravelParamsEngine,
) :
    ComposeViewModel(),
    INavigationDelegate<ClassicResultsViewModel.NavigationAction> by NavigationDelegate(),
    ISavedStateHolder {

    /**
     * Guards onResultClick so that rapid repeated taps go through debounceAspect.
     */
    private val debounceAspect = DebounceAspect()

    /**
     * Stays true until the first tracked Success or Error, which passes it to the tracker and then
     * clears it. Nothing resets it afterwards, even when the travel params change.
     */
    private var isFirstResponse by stateProperty(defaultValue = true)
    /**
     * Together with the next two flags, makes an event fire at most once per travel params. All
     * three are cleared in init on every travelParamsState emission.
     */
    private var cheaperThanAirlineSent by stateProperty(defaultValue = false)
    private var exactDateSinglePlaceSent by stateProperty(defaultValue = false)
    private var scarcityEligibilitySent by stateProperty(defaultValue = false)

    /**
     * Index of the topmost unseen result, or null when nothing is unseen. onUnseenResultsClick
     * scrolls to it.
     */
    private var firstTopUnseenResultPosition by stateProperty<Int?>()
    /**
     * A plain field, not a stateProperty. It holds the creation time until the first displayed
     * result has been reported, and is null after that.
     */
    private var firstLoadStarted: Long? = System.currentTimeMillis()

    /**
     * Number of results the UI reported as not yet seen, set by onUnseenPositions.
     */
    private val _unseenResults = MutableStateFlow(0)
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)

    val unseenResults = _unseenResults.asStateFlow()
    val uiState = _uiState.asStateFlow()
    val bannerSession = BannerSession()

    private val cheaperThanAirlinesEnabled: Boolean
        get() = abTestConfig.getVariant(CheaperThanAirlineAbTest).isEnabled

    private val newSectorLockEnabled: Boolean
        get() = abTestConfig.getVariant(NewSectorLockAbTest).isEnabled

    private val priceAbcVariant: PriceSectionImprovementsAbcTest.Variant
        get() = abTestConfig.getVariant(PriceSectionImprovementsAbcTest)

    /**
     * Only the CardsVisualChanges variant counts as enabled; every other variant of this test maps
     * to false.
     */
    private val visualChangesEnabled: Boolean
        get() = abTestConfig.getVariant(ResultCardsImprovementAbcTest) ==
            ResultCardsImprovementAbcTest.Variant.CardsVisualChanges

    private val showNoResultsEnabled: Boolean
        get() = abTestConfig.getVariant(ShowNoResultsAbTest).isEnabled

    private val displayAllTravelHacks: Boolean
        get() = abTestConfig.getVariant(DisplayAllTravelHacksAbTest).isEnabled

    init {
        // Clears the once-per-search flags on each new travel params state. This lets a new search
        // send the cheaper-than-airline, exact-date and scarcity events again.
        resultsStateEngine.travelParamsState
            .onEach {
                cheaperThanAirlineSent = false
                exactDateSinglePlaceSent = false
                scarcityEligibilitySent = false
            }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)

        // combine emits once both flows have produced a value and again whenever either one
        // changes. With flowOn, the lambda runs on the default dispatcher, so _uiState is written
        // from there.
        combine(
            resultsStateEngine.travelParamsState,
            resultsStateEngine.itinerariesState,
        ) { travelParamsState, itinerariesState ->
            _uiState.value = getUiState(travelParamsState, itinerariesState)

            // Tracks only when the itineraries state carries the same travel params as the params
            // state. Results left over from earlier params are therefore not reported against new
            // ones.
            if (itinerariesState.canTrack(travelParamsState)) {
                itinerariesState.track(travelParamsState)
            }
        }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)
    }

    fun onResultClick(itinerary: TravelItinerary) {
        debounce {
            val travelParams = resultsStateEngine.travelParams
            val availableTags = resultsStateEngine.tagCloud.availableTags.map { it.type }
            val selectedTags = resultsStateEngine.tagCloud.selectedTags.map { it.type }
            // The rank is the item's index in cachedItineraries. An itinerary that is not found
            // gives -1, which is reported as Int.MAX_VALUE. For example, an itinerary at index 4
            // gets rank 4, and a missing one gets 2147483647.
            val position = resultsStateEngine.cachedItineraries
                .indexOf(itinerary)
                .let { if (it < 0) Int.MAX_VALUE else it }
            val bannerTrackingAttributes = bannerSession.bannerTrackingAttributes
            val detail = ISearchDetailNavContracts.Detail(
                itinerary = itinerary,
                travelParams = travelParams,
                availableTags = availableTags,
                selectedTags = selectedTags,
                isAddBagsBannerAvailable = bannerTrackingAttributes.isAddBagsAvailable,
                isAddBagsBannerApplied = bannerTrackingAttributes.isAddBagsApplied,
                searchSessionId = searchCommonPropertiesStore.searchSessionId,
                itineraryIndex = position,
            )

            // The detail screen is requested before the selection event is tracked, and both use
            // the same rank and tag lists.
            sendNavigationAction(
                NavigationAction.ShowResultDetail(detail),
            )

            eventTracker.onFlightSelected(
                availableTagTypes = availableTags,
                bannerTrackingAttributes = bannerTrackingAttributes,
                itinerary = itinerary,
                rank = position,
                selectedTagTypes = selectedTags,
                travelParams = travelParams,
            )
        }
    }

    /**
     * Resets the cabin class to the default and sets freeze, first on resultsStateEngine.
     */
    fun onNoResultsClick() {
        with(resultsStateEngine) {
            travelParams = travelParams.copy(
                cabinClass = TravelParams.Default.CABIN_CLASS,
                freeze = true,
            )
        }

        travelParamsEngine.apply {
            // This copy reads the resultsStateEngine params that were just updated.
            // travelParamsEngine therefore gets those params with tags reset, the default cabin
            // class and freeze set.
            travelParams = resultsStateEngine.travelParams.resetTags().copy(
                cabinClass = TravelParams.Default.CABIN_CLASS,
                freeze = true,
            )
        }
    }

    fun onUnseenPositions(positions: List<Int>) {
        // For example, positions [7, 3, 5] give 3 unseen results and a top position of 3. An empty
        // list gives 0 and null.
        _unseenResults.value = positions.size
        firstTopUnseenResultPosition = if (positions.isEmpty()) null else positions.minOrNull()
    }

    fun onUnseenResultsClick() {
        // Sends nothing while no unseen position is known.
        firstTopUnseenResultPosition
            ?.let { NavigationAction.ScrollToPosition(it, visualChangesEnabled) }
            ?.also(::sendNavigationAction)
    }

    /**
     * With the new sector lock enabled, the first stored tooltipClosed value decides what happens.
     * If it is true, the lock toggles at once; otherwise the tooltip is shown and the toggle waits
     * for onSectorLockTooltipConfirm. With the flag disabled, the toggle is always immediate.
     */
    fun onSectorLockChange(sectorId: String, sectorIndex: Int) {
        if (newSectorLockEnabled) {
            viewModelScope.launch {
                when (sectorLockTooltipRepository.tooltipClosed.first()) {
                    true -> onSectorLock(sectorId, sectorIndex)
                    false -> NavigationAction.ShowSectorLockTooltip(SectorLockTooltipFragment.Arguments(sectorId, sectorIndex))
                        .also(::sendNavigationAction)
                }
            }
        } else {
            onSectorLock(sectorId, sectorIndex)
        }
    }

    /**
     * Saving the closed flag runs in a launched coroutine, while the lock toggle runs
     * synchronously, so the toggle does not wait for the save.
     */
    fun onSectorLockTooltipConfirm(sectorId: String, sectorIndex: Int) {
        viewModelScope.launch { sectorLockTooltipRepository.setTooltipClosed() }
        onSectorLock(sectorId, sectorIndex)
    }

    /**
     * Dismissing the tooltip records only that it was closed and leaves the travel params as they
     * are.
     */
    fun onSectorLockTooltipClose() {
        viewModelScope.launch { sectorLockTooltipRepository.setTooltipClosed() }
    }

    /**
     * Acts as a toggle. Tapping the sector that is already locked unlocks it, and any other sector
     * id gets locked through lock(sectorId). Each change is tracked with the sector's index.
     */
    private fun onSectorLock(sectorId: String, sectorIndex: Int) {
        val oldTravelParams = resultsStateEngine.travelParams
        if (oldTravelParams.lockedSectorId == sectorId) {
            resultsStateEngine.travelParams = oldTravelParams.unlock()
            eventTracker.onSectorUnlocked(sectorIndex)
        } else {
            resultsStateEngine.travelParams = oldTravelParams.lock(sectorId)
            eventTracker.onSectorLocked(sectorIndex)
        }
    }

    /**
     * While the travel params are still loading, the screen shows Loading whatever the itineraries
     * state holds.
     */
    private fun getUiState(
        travelParamsState: ResultsStateEngine.TravelParamsState,
        itinerariesState: ResultsStateEngine.ItinerariesState,
    ): UiState = when (travelParamsState) {
        is ResultsStateEngine.TravelParamsState.Loading -> UiState.Loading
        is ResultsStateEngine.TravelParamsState.Finished -> itinerariesState.toUiState()
    }

    private fun ResultsStateEngine.ItinerariesState.toUiState(): UiState = when (this) {
        is ResultsStateEngine.ItinerariesState.BeforeLoading -> UiState.Loading
        is ResultsStateEngine.ItinerariesState.Loading -> UiState.Loading
        is ResultsStateEngine.ItinerariesState.Success -> toUiState()
        is ResultsStateEngine.ItinerariesState.Error -> UiState.Error(
            type = if (networkHelper.isInternetAvailable) ErrorType.Error else ErrorType.OfflineError,
        )
    }

    /**
     * The branches are checked in order. Non-empty results give Loaded, or LoadedVisualChanges
     * when visual changes apply. Empty results give Loading while more are pending, then NoResults
     * or an Error. For example, an empty, finished one-way economy search with showNoResults
     * enabled maps to NoResults. The same search as multi-city maps to Error(Empty).
     */
    private fun ResultsStateEngine.ItinerariesState.Success.toUiState(): UiState {
        // Visual changes and the no-results screen apply only to one-way or return trips.
        val isOneWayOrReturn = travelParams.isOneWay || travelParams.isReturn
        val visualChangesActive = visualChangesEnabled && isOneWayOrReturn
        val showNoResults = showNoResultsEnabled && isOneWayOrReturn
        val priceSectionVariant = getPriceSectionVariant(travelParams)

        return when {
            itineraries.isNotEmpty() && !visualChangesActive -> UiState
                .Loaded(
                    itineraries = resultsVisualFactory
                        .create(travelParams, priceSectionVariant, itineraries)
                        .toImmutableList(),
                    numberOfResults = numberOfResults,
                    sectorCount = resultsVisualFactory.getSectorCount(travelParams, itineraries),
                )

            itineraries.isNotEmpty() && visualChangesActive -> UiState
                .LoadedVisualChanges(
                    cheaperThanAirlinesEnabled = cheaperThanAirlinesEnabled,
                    displayAllTravelHacks = displayAllTravelHacks,
                    itineraries = (itineraries as List<TravelItinerary>).toImmutableList(),
                    newSectorLockEnabled = newSectorLockEnabled,
                    numberOfPassengers = travelParams
                        .passengersCount
                        .takeIf { it > 1 },
                    numberOfResults = numberOfResults,
                    priceSectionVariant = priceSectionVariant,
                    showCity = travelParams.isMultiPlace(),
                    showDate = travelParams.isNotExactDate(),
                )

            // This branch is reached only when there are no itineraries. An empty list with more
            // results still pending keeps the loading state rather than showing empty.
            isMorePending -> UiState.Loading

            // Higher cabin classes never get NoResults and fall through to EmptyHigherCabinClass
            // instead.
            !travelParams.cabinClass.isHigherClass && showNoResults -> {
                UiState.NoResults
            }

            else -> UiState.Error(
                type = if (travelParams.cabinClass.isHigherClass) {
                    ErrorType.EmptyHigherCabinClass
                } else {
                    ErrorType.Empty
                },
            )
        }
    }

    /**
     * BeforeLoading never tracks. The other states track only when their own travel params equal
     * those of the params state.
     */
    private fun ResultsStateEngine.ItinerariesState.canTrack(travelParamsState: ResultsStateEngine.TravelParamsState) =
        when (this) {
            is ResultsStateEngine.ItinerariesState.BeforeLoading -> false
            is ResultsStateEngine.ItinerariesState.Loading -> {
                travelParamsState.travelParams == travelParams
            }

            is ResultsStateEngine.ItinerariesState.Success -> {
                travelParamsState.travelParams == travelParams
            }

            is ResultsStateEngine.ItinerariesState.Error -> {
                travelParamsState.travelParams == travelParams
            }
        }

    /**
     * Nothing is tracked while the params state is Loading. Of the itineraries states, only
     * Success and Error send events.
     */
    private fun ResultsStateEngine.ItinerariesState.track(
        travelParamsState: ResultsStateEngine.TravelParamsState,
    ) = if (travelParamsState is ResultsStateEngine.TravelParamsState.Loading) {
        // ignore
        Unit
    } else {
        when (this) {
            is ResultsStateEngine.ItinerariesState.BeforeLoading -> {
                // ignore
            }

            is ResultsStateEngine.ItinerariesState.Loading -> {
                // ignore
            }

            is ResultsStateEngine.ItinerariesState.Success -> {
                // firstLoadStarted is set when the view model is created and cleared after the
                // first Success that no longer shows loading. The load time is therefore reported
                // once per view model. For example, a Success 1800 ms after creation reports 1800.
                firstLoadStarted?.takeIf { itineraries.isNotEmpty() || !isMorePending }?.let { started ->
                    val timeTaken = (System.currentTimeMillis() - started).toInt()

                    eventTracker.onFirstResultDisplayed(travelParams, timeTaken)

                    firstLoadStarted = null
                }
                // Runs on every tracked Success, including partial ones while more results are
                // pending.
                eventTracker.trackSuccess(
                    itinerariesState = this,
                    isFirstResponse = isFirstResponse,
                    source = arguments.source,
                    bannerTrackingAttributes = bannerSession.bannerTrackingAttributes,
                )
                // The sort and carriers-deeplink eligibility events wait until no more results are
                // pending.
                trackSkyScannerEligibility(isMorePending, sortEligibility, travelParams)
                trackExactDateSinglePlaceResultsDisplayed()
                trackScarcityEligibilitySent()
                // eligibleForKayakRemovalAbTest can be null, and only an explicit true sends the
                // event. It has no once-only flag, so it repeats on each tracked Success.
                if (eligibleForKayakRemovalAbTest == true) eventTracker.trackKayakRemovalEligibility()
                trackCarriersDeeplinkEligibility(isMorePending, carriersDeeplinkEligibility)
                isFirstResponse = false
            }

            is ResultsStateEngine.ItinerariesState.Error -> {
                eventTracker.trackError(
                    itinerariesState = this,
                    isFirstResponse = isFirstResponse,
                    source = arguments.source,
                    bannerTrackingAttributes = bannerSession.bannerTrackingAttributes,
                )
                isFirstResponse = false
            }
        }
    }

    /**
     * Fires once per travel params, and only for non-empty results whose params satisfy
     * isRemoveDatesAndPlaces.
     */
    private fun ResultsStateEngine.ItinerariesState.Success.trackExactDateSinglePlaceResultsDisplayed() {
        if (exactDateSinglePlaceSent) return
        if (itineraries.isEmpty()) return
        if (travelParams.isRemoveDatesAndPlaces().not()) return

        eventTracker.trackExactDateSinglePlaceResultsDisplayed()
        exactDateSinglePlaceSent = true
    }

    private fun ResultsStateEngine.ItinerariesState.Success.trackScarcityEligibilitySent() {
        if (scarcityEligibilitySent) return

        // Reports the seatsLeft of the first TravelItinerary that has one. If no itinerary has a
        // value, the flag stays false and a later Success can still send it.
        itineraries.filterIsInstance<TravelItinerary>()
            .firstOrNull { it.seatsLeft != null }
            ?.seatsLeft
            ?.also {
                eventTracker.onScarcityEligibility(it)
                scarcityEligibilitySent = true
            }
    }

    private fun trackCarriersDeeplinkEligibility(
        morePending: Boolean,
        carriersDeeplinkEligibility: Boolean,
    ) {
        // Sent only for final results (nothing more pending) that are eligible. It has no
        // once-only flag.
        if (!morePending && carriersDeeplinkEligibility) eventTracker.trackCarriersDeeplinkEligibility()
    }

    /**
     * Called from the UI. It sends at most once per travel params, because init clears the flag on
     * each params change.
     */
    fun trackCheaperItineraryDisplayed() {
        if (!cheaperThanAirlineSent) {
            eventTracker.trackCheaperItineraryDisplayed()
            cheaperThanAirlineSent = true
        }
    }

    fun trackInfoButtonClickedEvent() {
        eventTracker.trackInfoButtonClicked()
    }

    private fun trackSkyScannerEligibility(
        isMorePending: Boolean,
        sortEligibility: SortEligibility?,
        travelParams: TravelParams,
    ) {
        // Skipped while results are still pending or when the response carries no sort
        // eligibility.
        if (!isMorePending && sortEligibility != null) {
            eventTracker.trackSkyScannerEligibility(
                beelineDistance = sortEligibility.beelineDistance,
                eligibilityType = sortEligibility.eligibilityType,
                isKayakPresent = sortEligibility.isKayakPresent,
                travelParams = travelParams,
            )
        }
    }

    private fun getPriceSectionVariant(travelParams: TravelParams): PriceSectionVariant {
        // Nomad and multi-city searches always use BaseLine. Otherwise the ABC variant is used,
        // and any variant other than the two black-price ones maps to BaseLine.
        return if (travelParams.isNomad || travelParams.isMultiCity) {
            PriceSectionVariant.BaseLine
        } else {
            when (priceAbcVariant) {
                PriceSectionImprovementsAbcTest.Variant.BlackPriceStart ->
                    PriceSectionVariant.BlackPriceStart

                PriceSectionImprovementsAbcTest.Variant.BlackPriceEnd ->
                    PriceSectionVariant.BlackPriceEnd

                else -> PriceSectionVariant.BaseLine
            }
        }
    }

    /**
     * Public so that callers can route their own actions through the same DebounceAspect that
     * onResultClick uses.
     */
    fun debounce(block: () -> Unit) = debounceAspect.debounce(block)

    /**
     * Of these fields, this class reads only source, which it passes to trackSuccess and
     * trackError.
     */
    data class Arguments(
        private val isBackable: Boolean = false,
        val previousBanner: IBanner? = null,
        val resultsType: ResultsType = ResultsType.Classic,
        val source: Source = Source.SEARCH,
        private val travelParams: TravelParams = TravelParams(),
    )

    enum class PriceSectionVariant {
        BlackPriceStart, BlackPriceEnd, BaseLine
    }

    /**
     * The screen states produced by getUiState. Loaded carries prebuilt visuals, while
     * LoadedVisualChanges carries raw itineraries along with the flags the cards need.
     */
    sealed interface UiState {
        data object Loading : UiState

        data class Loaded(
            val itineraries: ImmutableList<ItineraryVisual>,
            val numberOfResults: Int,
            val sectorCount: Int,
        ) : UiState

        data class LoadedVisualChanges(
            val cheaperThanAirlinesEnabled: Boolean,
            val displayAllTravelHacks: Boolean,
            val itineraries: ImmutableList<TravelItinerary>,
            val newSectorLockEnabled: Boolean,
            val numberOfPassengers: Int?,
            val numberOfResults: Int,
            val priceSectionVariant: PriceSectionVariant,
            val showCity: Boolean,
            val showDate: Boolean,
        ) : UiState

        data object NoResults : UiState

        data class Error(val type: ErrorType) : UiState
    }

    sealed interface NavigationAction : BaseNavigationAction {
        /**
         * Carries the visual-changes flag as read when the unseen-results tap happened.
         */
        data class ScrollToPosition(val position: Int, val visualChangesEnabled: Boolean) : NavigationAction

        data class ShowResultDetail(val detail: ISearchDetailNavContracts.Detail) : NavigationAction

        /**
         * Carries the sector id and index, so a confirm can call onSectorLockTooltipConfirm with
         * the same values.
         */
        data class ShowSectorLockTooltip(
            val arguments: SectorLockTooltipFragment.Arguments,
        ) : NavigationAction
    }
}
