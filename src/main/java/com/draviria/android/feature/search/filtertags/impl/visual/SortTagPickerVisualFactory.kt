/*
 * Builds the sort tag picker's visual state from the picker arguments and its current state.
 * `create` combines visibility flags, leg titles and item lists. The flags come from the travel
 * type, the aggregation flag and the selected sort. The leg titles come from the first sector's
 * places. The item lists are delegated to `SortVisualFactory`. The time-based options are offered
 * only for non-aggregated one-way or return trips. The return-leg block also requires a return
 * trip.
 */
package com.draviria.android.feature.search.filtertags.impl.visual

import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.filtertags.impl.viewmodel.SortTagPickerViewModel
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.base.helper.ResourcesHelper

internal class SortTagPickerVisualFactory(
    private val resources: ResourcesHelper,
    private val sortVisualFactory: SortVisualFactory,
) {

    fun create(
        arguments: SortTagPickerViewModel.Arguments,
        state: SortTagPickerViewModel.State
    ): SortTagPickerViewModel.Visual {
        val travelParams = arguments.travelParams
        // `isChevronUpVisible` is copied straight from state. `getIsChevronUpVisible` only feeds
        // the first-flight block.
        return SortTagPickerViewModel.Visual(
            isMoreOptionsVisible = areMoreOptionsVisible(travelParams),
            isChevronDownVisible = getIsChevronDownVisible(state),
            isChevronUpVisible = state.isChevronUpVisible,
            isMoreOptionsForFirstFlightVisible = getIsMoreOptionsForFirstFlightVisible(travelParams, state),
            isMoreOptionsForReturnFlightVisible = getIsMoreOptionsForReturnFlightVisible(travelParams, state),
            fromFirstAirportToReturnAirportTitle = fromFirstToReturnTitleVisual(travelParams),
            fromReturnAirportToFirstAirportTitle = fromReturnToFirstTitleVisual(travelParams),
            mainItems = sortVisualFactory.createMainItems(arguments.travelParams, state.selectedType, arguments.bestResults),
            sourceItems = sortVisualFactory.createSourceItems(arguments.travelParams, state.selectedType, arguments.bestResults),
            destinationItems = sortVisualFactory.createDestinationItems(arguments.travelParams, state.selectedType, arguments.bestResults),
        )
    }

    /**
     * The `when` covers all four travel types with no `else`. An aggregated one-way or return
     * search also hides more options.
     */
    private fun areMoreOptionsVisible(travelParams: TravelParams): Boolean = when (travelParams.travelType) {
        TravelType.ONE_WAY,
        TravelType.RETURN -> !travelParams.isAggregated
        TravelType.MULTI_CITY,
        TravelType.NOMAD -> false
    }

    private fun getIsChevronDownVisible(pickerState: SortTagPickerViewModel.State) = !getIsChevronDownHidden(pickerState)

    /**
     * For example, a `selectedType` of `SOURCE_LANDING_DESC` hides the chevron down even when
     * `isMoreOptionVisible` is false, so an active time-based sort keeps the options expanded.
     */
    private fun getIsChevronDownHidden(pickerState: SortTagPickerViewModel.State) =
        MORE_OPTIONS.contains(pickerState.selectedType) || pickerState.isMoreOptionVisible

    private fun getIsMoreOptionsForFirstFlightVisible(travelParams: TravelParams, pickerState: SortTagPickerViewModel.State) =
        getIsChevronUpVisible(travelParams, pickerState)

    private fun getIsChevronUpVisible(travelParams: TravelParams, pickerState: SortTagPickerViewModel.State) =
        areMoreOptionsVisible(travelParams) && getIsChevronDownHidden(pickerState)

    /**
     * Depends only on the chevron-down rule and a `RETURN` travel type.
     */
    private fun getIsMoreOptionsForReturnFlightVisible(travelParams: TravelParams, pickerState: SortTagPickerViewModel.State) =
        getIsChevronDownHidden(pickerState) && travelParams.travelType == TravelType.RETURN

    /**
     * The outbound header names the first sector's destination.
     */
    private fun fromFirstToReturnTitleVisual(travelParams: TravelParams) = resources.getString(
        com.draviria.android.shared.base.R.string.mobile_search_detail_multicity_header_to,
        toAirport(travelParams)
    )

    /**
     * The return header names the first sector's departure places, joined by `joinToString`'s
     * default ", " separator. `first()` throws on an empty sector list, so `sectors` must not be
     * empty.
     */
    private fun fromReturnToFirstTitleVisual(travelParams: TravelParams) = resources.getString(
        com.draviria.android.shared.base.R.string.mobile_search_detail_multicity_header_to,
        travelParams.sectors.first().departure.allPlaces.joinToString { it.name }
    )

    /**
     * An `Anywhere` destination shows the localized "anywhere" text instead of place names.
     */
    private fun toAirport(travelParams: TravelParams) = travelParams.sectors.first().destination.let {
        when (it) {
            Destination.Anywhere -> resources.getString(R.string.form_search_anywhere)
            else -> it.allPlaces.joinToString { it.name }
        }
    }

    companion object {

        /**
         * The eight time-based sort types, covering takeoff and landing on either leg in both
         * directions. Selecting any of them forces the more-options area open.
         */
        private val MORE_OPTIONS = listOf(
            SortType.SOURCE_TAKEOFF_ASC,
            SortType.SOURCE_TAKEOFF_DESC,
            SortType.SOURCE_LANDING_ASC,
            SortType.SOURCE_LANDING_DESC,
            SortType.DESTINATION_TAKEOFF_ASC,
            SortType.DESTINATION_TAKEOFF_DESC,
            SortType.DESTINATION_LANDING_ASC,
            SortType.DESTINATION_LANDING_DESC,
        )
    }
}
