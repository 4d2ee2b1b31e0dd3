/*
 * Ignores the itinerary list it receives and returns the nomad response captured at construction,
 * so the storing step passes the original response downstream.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.nomad.NomadResponse
import com.draviria.android.search.travelresults.model.TravelItinerary
import io.reactivex.functions.Function

internal class NomadResponseMapper(private val response: NomadResponse) : Function<List<TravelItinerary>, NomadResponse> {

    override fun apply(it: List<TravelItinerary>) = response
}
