/*
 * Contract for a screen with a route header and a results area, implemented by
 * CarsResultsActivity.
 */
package com.draviria.android.search.cars

import com.draviria.android.search.cars.viewmodel.CarsResultsViewModel
import com.draviria.android.search.cars.viewmodel.HeaderCityVisual
import com.draviria.android.search.cars.viewmodel.HeaderDateVisual
import com.evtevia.skypicker.viewmodel.base.IBaseView

import io.reactivex.Single

interface ICarsResultsContainerView : IBaseView {

    fun clearHeader()

    fun setHeader(fromPlace: HeaderCityVisual, toPlace: HeaderCityVisual, datesVisual: List<HeaderDateVisual>)

    /**
     * In the activity this reuses a results fragment already in its container and emits that
     * fragment's first view model.
     */
    fun showResults(arguments: CarsResultsViewModel.Arguments): Single<CarsResultsViewModel>

    fun hideResultDetail()
}
