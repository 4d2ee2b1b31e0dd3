/*
 * Stores a received itinerary list on the view model and, when cabin bags in search are disabled,
 * replaces it with the result of sortAndSetItineraries.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelresults.model.TravelItinerary

import io.reactivex.functions.Consumer

internal class MultiFlightsItinerariesConsumer(private val model: TravelResultsViewModel)
    : Consumer<List<TravelItinerary>> {
    override fun accept(list: List<TravelItinerary>) {
        // Assigned first because the call below takes model.itineraries as its input.
        model.itineraries = list

        if (!model.featureConfig.isCabinBagsInSearchEnabled) {
            model.itineraries = model.sortAndSetItineraries(model.itineraries)
        }
    }
}
