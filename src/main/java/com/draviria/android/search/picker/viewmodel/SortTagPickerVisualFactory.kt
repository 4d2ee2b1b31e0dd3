/*
 * Builds the visual model of the sort picker from its state. It decides whether the extra take-off
 * and landing options and the up and down chevrons appear, based on search type, request type, AB
 * test flags, the selected sort and whether the options are expanded. It also produces the
 * uppercase headers for each direction. Each best result becomes a BestResultVisual with a
 * formatted price, a formatted duration and a selected flag. This conversion happens twice: once
 * keyed by TopResultSort to fill the eight departure and landing fields, and once keyed by
 * SortType for SortVisualFactory.getItems.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.SortType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.network.response.BestResult
import com.draviria.android.search.travelform.network.response.traveltip.TopResultSort
import com.skypicker.main.R
import org.joda.time.Duration
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class SortTagPickerVisualFactory(
    private val abTestConfig: AbTestConfig,
    private val currencyHelper: ICurrencyHelper,
    private val resources: ResourcesHelper,
    private val unitsHelper: UnitsHelper,
    private val sortVisualFactory: SortVisualFactory
) {

    fun create(pickerState: SortTagPickerViewModel.State): SortTagPickerViewModel.Visual {
        // Map lookups below return null for any sort that has no entry in state.bestResults.
        val bestResults = getBestResults(pickerState)
        return SortTagPickerViewModel.Visual(
            isAggregationFlight = isAggregationFlight(pickerState),
            isMoreOptionsVisible = areMoreOptionsVisible(pickerState),
            isChevronDownVisible = getIsChevronDownVisible(pickerState),
            isChevronUpVisible = getIsChevronUpVisible(pickerState),
            isMoreOptionsForFirstFlightVisible = getIsMoreOptionsForFirstFlightVisible(pickerState),
            isMoreOptionsForReturnFlightVisible = getIsMoreOptionsForReturnFlightVisible(pickerState),
            fromFirstAirportToReturnAirportTitle = fromFirstToReturnTitleVisual(pickerState),
            fromReturnAirportToFirstAirportTitle = fromReturnToFirstTitleVisual(pickerState),
            bestResultSourceLatestLanding = bestResults[TopResultSort.SOURCE_LANDING_DESC],
            bestResultSourceEarliestLanding = bestResults[TopResultSort.SOURCE_LANDING_ASC],
            bestResultSourceLatestTakeoff = bestResults[TopResultSort.SOURCE_TAKEOFF_DESC],
            bestResultSourceEarliestTakeoff = bestResults[TopResultSort.SOURCE_TAKEOFF_ASC],
            bestResultDestinationLatestLanding = bestResults[TopResultSort.DESTINATION_LANDING_DESC],
            bestResultDestinationEarliestLanding = bestResults[TopResultSort.DESTINATION_LANDING_ASC],
            bestResultDestinationLatestTakeoff = bestResults[TopResultSort.DESTINATION_TAKEOFF_DESC],
            bestResultDestinationEarliestTakeoff = bestResults[TopResultSort.DESTINATION_TAKEOFF_ASC],
            items = initItems(pickerState)
        )
    }

    private fun isAggregationFlight(state: SortTagPickerViewModel.State) = state.flightRequestType == TravelParams.FlightRequestType.AGGREGATED_FLIGHTS

    /**
     * One-way search additionally requires isGetUsersHomeEnabled to be off. Return search needs
     * only the sort flag and a non-aggregated request. Multicity and nomad searches never show the
     * options.
     */
    private fun areMoreOptionsVisible(state: SortTagPickerViewModel.State) = when (state.searchType) {
        SearchType.ONE_WAY -> !abTestConfig.isGetUsersHomeEnabled && abTestConfig.isSortDepartureLandingEnabled && !isAggregationFlight(state)
        SearchType.RETURN -> abTestConfig.isSortDepartureLandingEnabled && !isAggregationFlight(state)
        SearchType.MULTICITY, SearchType.NOMAD -> false
    }

    private fun getIsChevronDownVisible(state: SortTagPickerViewModel.State) = !getIsChevronDownHiden(state)

    /**
     * The down chevron is hidden once a more-options sort type is selected or the options are
     * already expanded.
     */
    private fun getIsChevronDownHiden(state: SortTagPickerViewModel.State) = state.selectedSortType.isMoreOptionSelection || state.isMoreOptionVisible

    private fun getIsMoreOptionsForFirstFlightVisible(state: SortTagPickerViewModel.State) = getIsChevronUpVisible(state)

    /**
     * The up chevron needs both conditions: the options must be allowed for this search and the
     * down chevron must be hidden. The first-flight options reuse this same rule.
     */
    private fun getIsChevronUpVisible(state: SortTagPickerViewModel.State) = areMoreOptionsVisible(state) && getIsChevronDownHiden(state)

    /**
     * Unlike the first-flight options, this does not check areMoreOptionsVisible, only the hidden
     * down chevron and a return search.
     */
    private fun getIsMoreOptionsForReturnFlightVisible(state: SortTagPickerViewModel.State) = getIsChevronDownHiden(state) && state.searchType == SearchType.RETURN

    /**
     * LinkedHashMap keeps the order of state.bestResults. If two results share a sort, the later
     * one overwrites the earlier.
     */
    private fun getBestResults(state: SortTagPickerViewModel.State): Map<TopResultSort, BestResultVisual> = LinkedHashMap<TopResultSort, BestResultVisual>().apply {
        state.bestResults.forEach { result: BestResult ->
            val bestResultVisual = createBestResultVisual(result, state)
            put(result.sort, bestResultVisual)
        }
    }

    private fun toAirport(state: SortTagPickerViewModel.State) =
        if (state.toPlaces.containAnywhere) {
            resources.getString(R.string.form_search_anywhere)
        } else {
            // joinToString uses its default separator, so several places read as "A, B".
            state.toPlaces.items.joinToString { it.name }
        }

    private fun fromFirstToReturnTitleVisual(state: SortTagPickerViewModel.State) =
        resources.getString(R.string.mobile_search_detail_multicity_header_to, toAirport(state)).uppercase(Locale.ROOT)

    private fun fromReturnToFirstTitleVisual(state: SortTagPickerViewModel.State) =
        resources.getString(R.string.mobile_search_detail_multicity_header_to, state.fromPlaces.items.joinToString { it.name }).uppercase(Locale.ROOT)

    private fun initItems(state: SortTagPickerViewModel.State) =
        state.bestResults
            .map { it.sort.toSortType() to createBestResultVisual(it, state) }
            .toMap()
            .let {
                // SortVisualFactory receives results already converted to visuals and keyed by
                // SortType, together with the selection and the search context.
                sortVisualFactory.getItems(
                    searchType = state.searchType,
                    requestType = state.flightRequestType,
                    selectedSortType = state.selectedSortType,
                    results = it
                )
            }

    /**
     * SOURCE landing maps to RETURN landing, SOURCE take-off maps to FIRST take-off, DESTINATION
     * landing maps to FIRST landing and DESTINATION take-off maps to RETURN take-off. The when is
     * an expression with no else branch, so every TopResultSort value must have a mapping.
     */
    private fun TopResultSort.toSortType() = when (this) {
        TopResultSort.QUALITY -> SortType.RECOMMENDED
        TopResultSort.PRICE -> SortType.CHEAPEST
        TopResultSort.DATE -> SortType.EARLIEST
        TopResultSort.DURATION -> SortType.SHORTEST
        TopResultSort.POPULARITY -> SortType.POPULAR
        TopResultSort.SOURCE_LANDING_DESC -> SortType.RETURN_LATEST_LANDING
        TopResultSort.SOURCE_LANDING_ASC -> SortType.RETURN_EARLIEST_LANDING
        TopResultSort.SOURCE_TAKEOFF_DESC -> SortType.FIRST_LATEST_TAKEOFF
        TopResultSort.SOURCE_TAKEOFF_ASC -> SortType.FIRST_EARLIEST_TAKEOFF
        TopResultSort.DESTINATION_LANDING_DESC -> SortType.FIRST_LATEST_LANDING
        TopResultSort.DESTINATION_LANDING_ASC -> SortType.FIRST_EARLIEST_LANDING
        TopResultSort.DESTINATION_TAKEOFF_DESC -> SortType.RETURN_LATEST_TAKEOFF
        TopResultSort.DESTINATION_TAKEOFF_ASC -> SortType.RETURN_EARLIEST_TAKEOFF
    }

    private fun createBestResultVisual(result: BestResult, state: SortTagPickerViewModel.State) =
        BestResultVisual(
            price = currencyHelper.formatInSelected(result.price.toDouble()),
            duration = unitsHelper.formatDuration(Duration(TimeUnit.SECONDS.toMillis(result.duration))),
            isSelected = result.sort.toSortType() == state.selectedSortType
        )

}
