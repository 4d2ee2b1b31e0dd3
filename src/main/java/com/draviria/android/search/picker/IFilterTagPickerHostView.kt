/*
 * Host contract for opening each filter tag picker, with one method per filter kind and each
 * taking that picker's Arguments object. Six of them (times, stops, countries, airports, carriers,
 * things to do) return an RxJava Single of the picker's view model, so the caller can subscribe to
 * obtain it. The other seven return nothing and give the caller no handle on the opened picker.
 * Everything else a picker host offers comes from IBasePickerHostView.
 */
package com.draviria.android.search.picker

import com.draviria.android.search.IBasePickerHostView
import com.draviria.android.search.picker.viewmodel.AirportsTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.CarriersTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.CountriesTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.StopsTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.ThingsToDoTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.TimesTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.TransportTagPickerViewModel

import io.reactivex.Single

interface IFilterTagPickerHostView : IBasePickerHostView {

    /**
     * Returns nothing, unlike the Single-returning methods such as the times and stops pickers.
     */
    fun showSortTagPicker(arguments: SortTagPickerViewModel.Arguments)

    /**
     * This is the only method here with an animate flag. A Single delivers either one success
     * value or one error, so a subscriber receives at most one TimesTagPickerViewModel.
     */
    fun showTimesTagPicker(arguments: TimesTagPickerViewModel.Arguments, animate: Boolean): Single<TimesTagPickerViewModel>

    fun showTransportTagPicker(arguments: TransportTagPickerViewModel.Arguments)

    fun showStopsTagPicker(arguments: StopsTagPickerViewModel.Arguments): Single<StopsTagPickerViewModel>

    fun showPriceTagPicker(arguments: PriceTagPickerViewModel.Arguments)

    fun showCountriesTagPicker(arguments: CountriesTagPickerViewModel.Arguments): Single<CountriesTagPickerViewModel>

    fun showAirportsTagPicker(arguments: AirportsTagPickerViewModel.Arguments): Single<AirportsTagPickerViewModel>

    fun showCarriersTagPicker(arguments: CarriersTagPickerViewModel.Arguments): Single<CarriersTagPickerViewModel>

    fun showThingsToDoTagPicker(arguments: ThingsToDoTagPickerViewModel.Arguments): Single<ThingsToDoTagPickerViewModel>

    /**
     * These last four name their parameter args rather than arguments, and callers that use named
     * arguments must follow that spelling.
     */
    fun showBagsTagPicker(args : BagsTagPickerViewModel.Arguments)

    fun showDaysTagPicker(args : DaysTagPickerViewModel.Arguments)

    fun showDurationTagPicker(args : DurationTagPickerViewModel.Arguments)

    fun showMoreTagPicker(args : MoreTagPickerViewModel.Arguments)
}
