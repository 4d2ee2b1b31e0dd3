/*
 * Adapts the view model's onGetMultiFlightsResultNext into a no-argument Kotlin function for
 * callers that need one.
 */
package com.draviria.android.search.travelresults.viewmodel

internal class MultiFlightsResultNextFunction(private val model: TravelResultsViewModel) : () -> Unit {
    override fun invoke() {
        model.onGetMultiFlightsResultNext()
    }
}
