/*
 * Lets code that expects a plain (NomadResponse) -> Unit function pass each nomad response to the
 * view model's next-result handler.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.nomad.NomadResponse

// Bound reference to TravelResultsViewModel::onGetNomadResultsNext
internal class NomadResultsNextHandler(private val model: TravelResultsViewModel) : (NomadResponse) -> Unit {

    override fun invoke(response: NomadResponse) = model.onGetNomadResultsNext(response)
}
