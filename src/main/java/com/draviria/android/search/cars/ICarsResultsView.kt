/*
 * Contract for a results view that shows results and filter tags and opens pickers and a detail
 * screen. Each opening call returns a Single of the opened screen's view model.
 */
package com.draviria.android.search.cars

import com.draviria.android.search.IBasePickerHostView
import com.draviria.android.search.cars.viewmodel.CarsResultDetailViewModel
import com.draviria.android.search.cars.viewmodel.IResultVisual
import com.draviria.android.search.picker.viewmodel.CarPriceTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.CategoryTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.InsuranceTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.SeatsTagPickerViewModel
import com.draviria.android.search.picker.viewmodel.TransmissionTagPickerViewModel
import com.draviria.android.search.viewmodel.TagVisual

import io.reactivex.Single

interface ICarsResultsView : IBasePickerHostView {

    /**
     * Kotlin does not let overriding functions redeclare defaults, so implementations inherit the
     * animate default of false declared here.
     */
    fun setResults(results: List<IResultVisual>, animate: Boolean = false)

    fun setFilterTags(tags: List<TagVisual>, animate: Boolean = false)

    fun setResultsTouchable(touchable: Boolean)

    /**
     * All five picker methods share one shape: they take that picker's Arguments and hand back its
     * view model as a Single, which the caller must subscribe to.
     */
    fun showSeatsPicker(arguments: SeatsTagPickerViewModel.Arguments): Single<SeatsTagPickerViewModel>

    fun showCarCategoriesPicker(arguments: CategoryTagPickerViewModel.Arguments): Single<CategoryTagPickerViewModel>

    fun showInsurancePicker(arguments: InsuranceTagPickerViewModel.Arguments): Single<InsuranceTagPickerViewModel>

    fun showPricePicker(arguments: CarPriceTagPickerViewModel.Arguments): Single<CarPriceTagPickerViewModel>

    fun showTransmissionPicker(arguments: TransmissionTagPickerViewModel.Arguments): Single<TransmissionTagPickerViewModel>

    /**
     * Unlike the activity's own showResultDetail, this variant also takes an animateTransition
     * flag.
     */
    fun showResultDetail(arguments: CarsResultDetailViewModel.Arguments, animateTransition: Boolean): Single<CarsResultDetailViewModel>

    /**
     * Both position methods take an index into the list last passed to setResults.
     */
    fun scrollResultsToPosition(position: Int)

    fun selectItem(position: Int)

    fun back(recreateIfNeeded: Boolean)

}
