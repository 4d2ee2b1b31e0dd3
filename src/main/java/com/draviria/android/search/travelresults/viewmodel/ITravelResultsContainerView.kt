/*
 * View contract for the screen that hosts travel results, which is opened with results arguments.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.evtevia.skypicker.viewmodel.base.IBaseView

interface ITravelResultsContainerView : IBaseView {

    fun showResults(arguments: TravelResultsViewModel.Arguments)

}
