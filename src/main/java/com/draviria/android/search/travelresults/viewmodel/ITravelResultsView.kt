/*
 * Contract a travel results screen fulfils for its view model. It renders result rows and filter
 * tags, and it moves selection and scrolling. It also opens or closes the detail, restrictions,
 * price alert and cars screens, and it can block touches on the results.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.picker.IFilterTagPickerHostView
import com.draviria.android.search.picker.viewmodel.PriceAlertPickerViewModel
import com.draviria.android.search.traveldetail.viewmodel.TravelResultDetailViewModel
import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsDialogViewModel
import com.draviria.android.search.viewmodel.TagVisual

import io.reactivex.Single

interface ITravelResultsView : IFilterTagPickerHostView {

    fun setResults(results: List<IResultVisual>, startIndex: Int = 1, isOldSectors: Boolean = false)
    fun selectItem(position: Int)
    fun scrollResultsTo(position: Int)
    fun showResultDetail(arguments: TravelResultDetailViewModel.Arguments)
    fun hideResultDetail()
    fun showRestrictionsDialog(arguments: RestrictionsDialogViewModel.Arguments)
    /**
     * Hands back the price alert picker's view model asynchronously as a Single, which the caller
     * subscribes to.
     */
    fun showPriceAlertOverlay(arguments: PriceAlertPickerViewModel.Arguments): Single<PriceAlertPickerViewModel>
    fun setFilterTags(tags: List<TagVisual>, isVisible: Boolean)
    fun back(isAnimated: Boolean)
    fun setResultsTouchable(isTouchable: Boolean)
    fun showCarsFormFragment()

}
