package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.nomad.NomadResponse
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to TravelResultsViewModel::onGetNomadResultsNext
internal class NomadResultsNextHandler(model: TravelResultsViewModel): FunctionReferenceImpl(1, model,
    TravelResultsViewModel::class.java, "onGetNomadResultsNext", "onGetNomadResultsNext(Lcom/draviria/android/search/travelform/network/response/nomad/NomadResponse;)V", 0), (NomadResponse) -> Unit {

    /**
     * The receiver is the constructor's model, so this cast always succeeds; arity 1 matches the
     * single NomadResponse argument.
     */
    override fun invoke(response: NomadResponse) = (this.receiver as TravelResultsViewModel).onGetNomadResultsNext(response)
}
