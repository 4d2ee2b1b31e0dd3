/*
 * Builds the no-results screen from the results engine's itinerary state and travel tips, and
 * turns suggestion clicks into new search parameters. Each itinerary emission becomes a UiState:
 * Empty while loading, on failure or while more results are pending, otherwise Loaded with
 * suggestions split by kind and grouped. Clicking a suggestion or the clear-filters button resets
 * tags and bag counts, writes the result into the shared travel params engine, and sends a
 * navigation action carrying those params. A suggestion click then also reports a tracker event
 * chosen by suggestion kind and SuggestionType.
 */
package com.draviria.android.feature.search.results.ui.noresults

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.feature.search.results.api.domain.TravelTip
import com.draviria.android.feature.search.results.ui.noresults.extensions.groupSuggestion
import com.draviria.android.feature.search.results.ui.noresults.screens.SuggestionFactory
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine.ItinerariesState
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.search.travelparams.api.resetTags
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.coroutines.Dispatchers

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class NoResultsViewModel(
    override val state: SavedStateHandle,
    dispatchers: Dispatchers,
    private val eventTracker: NoResultsEventTracker,
    private val resultsStateEngine: ResultsStateEngine,
    private val suggestionFactory: SuggestionFactory,
    private val travelParamsEngine: ITravelParamsEngine,
) : ComposeViewModel(),
    INavigationDelegate<NoResultsViewModel.NavigationAction> by NavigationDelegate(),
    ISavedStateHolder {

    /**
     * Both actions carry params whose tags and cabin and checked bag counts are already reset by
     * clearFilters.
     */
    sealed interface NavigationAction : BaseNavigationAction {
        data class ShowSuggestedResults(val travelParams: TravelParams) : NavigationAction
        data class ClearFilters(val travelParams: TravelParams) : NavigationAction
    }

    /**
     * Chooses which tracker event fires on click; key selectors reset it to ByPrice, so ByPrice
     * and ByTime variants can produce the same key.
     */
    enum class SuggestionType {
        ByPrice,
        ByTime
    }

    sealed interface Suggestion {

        val travelType: TravelType
        val suggestionType: SuggestionType
        val departureStatus: TravelStatus
        val returnStatus: TravelStatus
        val fromPrice: Money

        // Copy with price and type neutralized, used as a grouping key.
        fun createKeySelector(): Suggestion

        data class SearchOtherDays(
            override val departureStatus: TravelStatus,
            override val fromPrice: Money,
            override val returnStatus: TravelStatus,
            override val suggestionType: SuggestionType,
            override val travelType: TravelType,
            val message: SuggestionMessage,
        ) : Suggestion {
            /**
             * Data class equality makes keys equal when only fromPrice or suggestionType differ,
             * e.g. a ByTime suggestion at 120 and a ByPrice one at 80 for the same dates.
             */
            override fun createKeySelector(): SearchOtherDays =
                copy(fromPrice = Money.Zero, suggestionType = SuggestionType.ByPrice)
        }

        data class ChangeDepartureCity(
            override val departureStatus: TravelStatus,
            override val fromPrice: Money,
            override val returnStatus: TravelStatus,
            override val suggestionType: SuggestionType,
            override val travelType: TravelType,
            val departure: Departure,
            val destination: Destination,
        ) : Suggestion {
            override fun createKeySelector(): ChangeDepartureCity =
                copy(fromPrice = Money.Zero, suggestionType = SuggestionType.ByPrice)
        }

        data class ChangeArrivalCity(
            override val departureStatus: TravelStatus,
            override val fromPrice: Money,
            override val returnStatus: TravelStatus,
            override val suggestionType: SuggestionType,
            override val travelType: TravelType,
            val departure: Departure,
            val destination: Destination,
        ) : Suggestion {
            override fun createKeySelector(): ChangeArrivalCity =
                copy(fromPrice = Money.Zero, suggestionType = SuggestionType.ByPrice)
        }
    }

    sealed interface UiState {
        /**
         * Also used as the initial value of uiState before the first itinerary emission.
         */
        object Empty : UiState

        data class Loaded(
            val isFiltersActive: Boolean,
            val searchOtherDays: ImmutableList<Suggestion>,
            val changeDepartureCities: ImmutableList<Suggestion>,
            val changeArrivalCities: ImmutableList<Suggestion>,
        ) : UiState {

            /**
             * The three show flags each track one list being non-empty, so showSuggestions is
             * false only when all grouped lists are empty.
             */
            val showOtherDays: Boolean = searchOtherDays.isNotEmpty()
            val showDepartureCities: Boolean = changeDepartureCities.isNotEmpty()
            val showArrivalCities: Boolean = changeArrivalCities.isNotEmpty()
            val showSuggestions: Boolean = showOtherDays || showDepartureCities || showArrivalCities

            /**
             * Highest fromPrice across all three lists, falling back to Money.Zero when every list
             * is empty.
             */
            val maxPrice: Money = (searchOtherDays + changeArrivalCities + changeDepartureCities)
                .maxOfOrNull { it.fromPrice } ?: Money.Zero

            /**
             * Counted after grouping, so lists of 2, 1 and 0 give 3 regardless of how many tips
             * were received.
             */
            val suggestionCount: Int = (searchOtherDays + changeArrivalCities + changeDepartureCities).size
        }
    }

    /**
     * Recomputed only when itinerariesState emits; travelTips is read from the engine at that
     * moment, so a change to the tips alone does not produce a new state.
     */
    val uiState: StateFlow<UiState> = resultsStateEngine.itinerariesState
        .map { itinerariesState -> createUiState(itinerariesState, resultsStateEngine.travelTips) }
        .flowOn(dispatchers.default)
        .stateIn(UiState.Empty)

    /**
     * The engine is overwritten with the cleared params before the ClearFilters action is sent.
     */
    fun onClearFiltersButtonClick() {
        eventTracker.onClearFiltersButtonClick()
        val params = clearFilters(resultsStateEngine.travelParams)
        sendNavigationAction(NavigationAction.ClearFilters(params))
    }

    /**
     * Reports the count of whatever state is current at call time; an Empty state reports 0.
     */
    fun onScreenDisplay() {
        val count = when (val localUiState = uiState.value) {
            is UiState.Empty -> 0
            is UiState.Loaded -> localUiState.suggestionCount
        }
        eventTracker.onScreenDisplay(count)
    }

    /**
     * Navigation is sent before the click is tracked, and the engine holds the cleared params at
     * that point.
     */
    fun onOnSuggestionClick(suggestion: Suggestion) {

        val params: TravelParams = getTravelParams(suggestion)
        sendNavigationAction(NavigationAction.ShowSuggestedResults(params))

        trackOnSuggestionClick(suggestion)
    }

    /**
     * The when over the sealed Suggestion is exhaustive, so each of the three kinds maps to two
     * events, six in total.
     */
    private fun trackOnSuggestionClick(suggestion: Suggestion) {
        when (suggestion) {
            is Suggestion.ChangeArrivalCity -> {
                when (suggestion.suggestionType) {
                    SuggestionType.ByPrice -> eventTracker.onChangeArrivalCityByMoneyClick()
                    SuggestionType.ByTime -> eventTracker.onChangeArrivalCityByTimeClick()
                }
            }
            is Suggestion.ChangeDepartureCity -> {
                when (suggestion.suggestionType) {
                    SuggestionType.ByPrice -> eventTracker.onChangeDepartureCityByMoneyClick()
                    SuggestionType.ByTime -> eventTracker.onChangeDepartureCityByTimeClick()
                }
            }
            is Suggestion.SearchOtherDays -> {
                when (suggestion.suggestionType) {
                    SuggestionType.ByPrice -> eventTracker.onSearchOtherDaysByMoneyClick()
                    SuggestionType.ByTime -> eventTracker.onSearchOtherDaysByTimeClick()
                }
            }
        }
    }

    /**
     * Only the first sector is replaced; any later sectors keep their values. The sectors list
     * must be non-empty, because first() and set(0) throw otherwise.
     */
    private fun getTravelParams(suggestion: Suggestion): TravelParams {
        val params: TravelParams = clearFilters(resultsStateEngine.travelParams)
        return params.copy(
            sectors = params.sectors.toMutableList().apply {
                set(0, update(params.sectors.first(), suggestion))
            }
        )
    }

    /**
     * Writes the cleared params into travelParamsEngine as a side effect; for a suggestion click
     * the engine therefore receives the params without the sector change applied afterward in
     * getTravelParams.
     */
    private fun clearFilters(travelParams: TravelParams): TravelParams {
        // Besides the tags, the bag counts are reset as well.
        val newSearchParams = travelParams.resetTags().copy(cabinBagsCount = 0, checkedBagsCount = 0)
        travelParamsEngine.travelParams = newSearchParams
        return newSearchParams
    }

    /**
     * Each kind changes a single field: arrival suggestions set the destination, departure
     * suggestions set the departure, and other-days suggestions set only departureStatus, leaving
     * the sector's return status untouched.
     */
    private fun update(sector: TravelParamsSector, suggestion: Suggestion): TravelParamsSector {
        return when (suggestion) {
            is Suggestion.ChangeArrivalCity -> sector.copy(destination = suggestion.destination)
            is Suggestion.ChangeDepartureCity -> sector.copy(departure = suggestion.departure)
            is Suggestion.SearchOtherDays -> updateDepartureStatus(sector, suggestion.departureStatus)
        }
    }

    private fun updateDepartureStatus(sector: TravelParamsSector, travelStatus: TravelStatus): TravelParamsSector {
        return sector.copy(departureStatus = travelStatus)
    }

    private fun createUiState(
        itinerariesState: ItinerariesState,
        travelTips: List<TravelTip>
    ): UiState {
        // The isMorePending branch must come before the plain Success branch, or partial results
        // would already produce suggestions instead of Empty.
        return when {
            itinerariesState is ItinerariesState.Success && itinerariesState.isMorePending -> {
                UiState.Empty
            }

            itinerariesState is ItinerariesState.Success -> {
                createUiState(
                    travelParams = itinerariesState.travelParams,
                    travelTips = travelTips
                )
            }

            else -> {
                UiState.Empty
            }
        }
    }

    private fun createUiState(
        travelParams: TravelParams,
        travelTips: List<TravelTip>
    ): UiState.Loaded {

        // Only the six radius and dates tip kinds are passed to the factory; the factory may
        // return null for a tip, and those tips are dropped.
        val suggestions: List<Suggestion> = travelTips
            .filter { travelTip ->
                (travelTip is TravelTip.RadiusPrice)
                    || (travelTip is TravelTip.DestinationRadiusPrice)
                    || (travelTip is TravelTip.RadiusDuration)
                    || (travelTip is TravelTip.DestinationRadiusDuration)
                    || (travelTip is TravelTip.DatesPrice)
                    || (travelTip is TravelTip.DatesDuration)
            }.mapNotNull { travelTip -> suggestionFactory.create(travelTip, travelParams) }

        // The same suggestion list is filtered three times by subtype, and each subset is grouped
        // separately before it is stored.
        return UiState.Loaded(
            isFiltersActive = travelParams.isFilterActive,
            searchOtherDays = suggestions.filterSearchOtherDays(),
            changeDepartureCities = suggestions.filterChangeDepartureCity(),
            changeArrivalCities = suggestions.filterChangeArrivalCity()
        )
    }

    /**
     * Grouping uses the narrowed subtype list, so keys of different kinds are never compared
     * against each other.
     */
    private fun List<Suggestion>.filterSearchOtherDays(): ImmutableList<Suggestion> {
        return filterIsInstance<Suggestion.SearchOtherDays>().groupSuggestion().toImmutableList()
    }

    private fun List<Suggestion>.filterChangeDepartureCity(): ImmutableList<Suggestion> {
        return filterIsInstance<Suggestion.ChangeDepartureCity>().groupSuggestion().toImmutableList()
    }

    private fun List<Suggestion>.filterChangeArrivalCity(): ImmutableList<Suggestion> {
        return filterIsInstance<Suggestion.ChangeArrivalCity>().groupSuggestion().toImmutableList()
    }

    /**
     * True when the filters differ from a default TravelFilters() or when bags are set, so bags
     * alone are enough to show the filters as active.
     */
    private val TravelParams.isFilterActive: Boolean
        get() = filters != TravelFilters() || hasBags
}
