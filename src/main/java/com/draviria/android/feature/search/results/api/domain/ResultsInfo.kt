/*
 * Serializable payload of one results load, carried inside IResultsState.Success; every field has
 * a default, so ResultsInfo() is an empty result.
 */
package com.draviria.android.feature.search.results.api.domain

import com.draviria.android.feature.travelitinerary.domain.Itinerary
import java.io.Serializable

data class ResultsInfo(
    val requestId: String? = null,
    val serverToken: String? = null,
    val isMorePending: Boolean = false,
    val itineraries: List<Itinerary> = emptyList(),
    val meta: ResultsMeta = ResultsMeta()
) : Serializable
