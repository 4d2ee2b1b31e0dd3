/*
 * On each start, passes its search arguments to its view so the view can show travel results.
 * Without supplied arguments, it defaults to travel params built around an empty place, and state
 * copies the arguments' search arguments.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.search.travelresults.model.TravelParamsFactory
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.viewmodel.base.BaseActivityViewModel

class TravelResultsContainerViewModel : BaseActivityViewModel<ITravelResultsContainerView,
        TravelResultsContainerViewModel.Arguments,
        TravelResultsContainerViewModel.State>() {

    data class Arguments(val searchArguments: TravelResultsViewModel.Arguments) : PersistentData()

    class State(val searchArguments: TravelResultsViewModel.Arguments) : PersistentData()

    override fun onStart() {
        super.onStart()
        /**
         * Runs after the base start logic, so the view gets results on every start.
         */
        showResults()
    }

    override fun createDefaultArguments(): Arguments {
        return Arguments(TravelResultsViewModel.Arguments(travelParams = TravelParamsFactory.createDefaultTravelParams(
                RPlace.getEmptyInstance())))
    }

    override fun createDefaultState(arguments: Arguments) = State(arguments.searchArguments)

    private fun showResults() {
        // Reads arguments, not state; with no view attached, nothing is shown.
        view?.showResults(arguments.searchArguments)
    }
}
