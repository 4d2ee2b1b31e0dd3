/*
 * For each nomad response, runs the view model's visual results preparation and maps every emitted
 * pair back to that response.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.nomad.NomadResponse
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class NomadVisualResultsSource(private val model: TravelResultsViewModel) : Function<NomadResponse, Observable<NomadResponse>> {

    override fun apply(response: NomadResponse): Observable<NomadResponse> {
        // The mapper is made per call, so emissions carry this call's response.
        return model.prepareAndDisplayVisualResults().map(NomadVisualResultsMapper(response))
    }

}
