/*
 * Pairs an Itinerary with the GuaranteeBanner state and the optional price that go with it.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.itinerarydetails

import com.draviria.android.feature.itinerary.api.Itinerary

data class ItineraryDetails(
    val itinerary: Itinerary,
    val guaranteeBanner: GuaranteeBanner,
)
