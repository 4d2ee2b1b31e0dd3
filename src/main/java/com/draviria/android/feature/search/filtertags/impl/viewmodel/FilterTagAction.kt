/*
 * Models the filter tag actions as a sealed hierarchy. Each Filter variant carries the Arguments
 * for one tag picker view model, and the price-alert variants carry what alert creation or
 * deletion needs. Since FilterTagAction and Filter are sealed, a when over them can be exhaustive
 * without an else branch.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.money.domain.Money

internal sealed interface FilterTagAction {

    /**
     * Each variant wraps exactly one picker's Arguments, so adding a picker means adding a case
     * here and in every exhaustive when over Filter.
     */
    sealed interface Filter : FilterTagAction {
        data class ShowAirports(val arguments: AirportsTagPickerViewModel.Arguments) : Filter
        data class ShowBags(val arguments: BagsTagPickerViewModel.Arguments) : Filter

        data class ShowCarriers(val arguments: CarriersTagPickerViewModel.Arguments) : Filter
        data class ShowCountries(val arguments: CountriesTagPickerViewModel.Arguments) : Filter
        data class ShowConnections(val arguments: ConnectionsTagPickerViewModel.Arguments) : Filter

        data class ShowDays(val arguments: DaysTagPickerViewModel.Arguments) : Filter

        data class ShowDuration(val arguments: DurationTagPickerViewModel.Arguments) : Filter

        data class ShowPrice(val arguments: PriceTagPickerViewModel.Arguments) : Filter

        data class ShowSort(val arguments: SortTagPickerViewModel.Arguments) : Filter
        data class ShowStops(val arguments: StopsTagPickerViewModel.Arguments) : Filter

        data class ShowTimes(val arguments: TimesTagPickerViewModel.Arguments) : Filter

        data class ShowTravelHacks(val arguments: TravelHacksTagPickerViewModel.Arguments) : Filter
    }

    /**
     * PriceAlert is not sealed and its nested types implement FilterTagAction directly, so it only
     * groups them by name and matching must name each type.
     */
    interface PriceAlert {
        object ShowCreated : FilterTagAction

        data class ShowCreation(
            val travelParams: TravelParams,
            val price: Money,
            val searchFingerprint: String
        ) : FilterTagAction

        data class ShowDeleteConfirmation(val priceAlertId: String) : FilterTagAction

        /**
         * Actions without data are objects, so every use is the same instance and compares equal.
         */
        object ShowDeleteError : FilterTagAction

        object ShowDeleted : FilterTagAction
    }
}
