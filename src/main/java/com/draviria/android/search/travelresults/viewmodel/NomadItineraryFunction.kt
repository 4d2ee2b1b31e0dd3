/*
 * Builds an itinerary from one NomadItem through the view model's itineraryFactory. With cabin
 * bags in search enabled the item alone is passed; otherwise state.travelParams is read at call
 * time and passed too, so a change to it affects only items mapped afterwards.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.nomad.NomadItem
import com.draviria.android.search.travelresults.model.TravelItinerary

import io.reactivex.functions.Function

internal class NomadItineraryFunction(private val model: TravelResultsViewModel) : Function<NomadItem, TravelItinerary> {
    override fun apply(nomadItem: NomadItem): TravelItinerary {
        return if (model.featureConfig.isCabinBagsInSearchEnabled) {
            model.itineraryFactory.createFromNomadFlightsResponse(nomadItem)
        } else {
            model.itineraryFactory.createFromNomadFlightsResponse(
                nomadItem = nomadItem,
                params = model.state.travelParams
            )
        }
    }
}
