/*
 * Stores a received list of nomad itineraries on the view model and, only when cabin bags in
 * search are disabled, replaces it with the result of sortAndSetItineraries.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelresults.model.TravelItinerary

import io.reactivex.functions.Consumer

internal class NomadItinerariesConsumer(private val model: TravelResultsViewModel) : Consumer<List<TravelItinerary>> {
    override fun accept(list: List<TravelItinerary>) {
        model.itineraries = list

        if (!model.featureConfig.isCabinBagsInSearchEnabled) {
            model.itineraries = model.sortAndSetItineraries(model.itineraries)
        }
    }
}
