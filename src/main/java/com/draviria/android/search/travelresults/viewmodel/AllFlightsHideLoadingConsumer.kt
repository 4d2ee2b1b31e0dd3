/*
 * Hides the loading state only once a flights response reports nothing more pending; responses
 * that report more pending leave it showing.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.getflights.FlightsResponse
import io.reactivex.functions.Consumer

internal class AllFlightsHideLoadingConsumer(private val model: TravelResultsViewModel) : Consumer<FlightsResponse> {

    override fun accept(response: FlightsResponse) {
        if (!response.isMorePending) {
            model.hideLoading()
        }
    }
}
