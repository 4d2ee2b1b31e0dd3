/*
 * For each nomad response, records its request id as the search session id, then stores its data
 * through the loader and emits the original response once storing succeeds.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.request.NomadArguments
import com.draviria.android.search.travelform.network.response.nomad.NomadResponse
import io.reactivex.Single
import io.reactivex.functions.Function

internal class NomadResponseSingleMapper(private val model: TravelResultsViewModel,
                                         private val loader: TravelResultsViewModel.ResultLoader,
                                         arguments: NomadArguments) : Function<NomadResponse, Single<NomadResponse>> {

    override fun apply(response: NomadResponse): Single<NomadResponse> {
        // The session id is set before storing starts, so it is already updated even if the
        // returned Single later fails.
        model.searchSessionIdStore.set(response.requestId)
        return loader.storeNomadFlights(response.data)
                .map(NomadResponseMapper(response))
    }

}
