/*
 * Adapts the view model's onGetAllFlightsResultNext into a plain Kotlin function type, so each
 * FlightsResponse received is handed straight to it.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.getflights.FlightsResponse

internal class AllFlightsResultFunction(private val model: TravelResultsViewModel) : (FlightsResponse) -> Unit {
    override fun invoke(response: FlightsResponse) {
        model.onGetAllFlightsResultNext(response)
    }
}
