/*
 * Defines the four itinerary shapes that the price-alert network layer decodes, as subclasses of
 * one sealed type, and ItineraryJsonAdapter picks among them by the "__typename" label. Every
 * shape carries a carrier list plus origin and destination stations. They differ only in how legs
 * are held: one or two nullable sectors, or a list of sectors.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@Union(
    unionTypes = [
        Itinerary.ItineraryOneWay::class,
        Itinerary.ItineraryReturn::class,
        Itinerary.ItineraryMulticity::class,
        Itinerary.ItineraryNomad::class
    ]
)
@JsonClass(generateAdapter = true)
sealed class Itinerary {

    @JsonClass(generateAdapter = true)
    data class ItineraryOneWay(
        val carriers: List<Carrier>,
        val outbound: Sector?,
        val origin: Station,
        val destination: Station
    ) : Itinerary()

    @JsonClass(generateAdapter = true)
    data class ItineraryReturn(
        val carriers: List<Carrier>,
        val outbound: Sector?,
        val inbound: Sector?,
        val origin: Station,
        val destination: Station
    ) : Itinerary()

    @JsonClass(generateAdapter = true)
    data class ItineraryMulticity(
        val carriers: List<Carrier>,
        val sectors: List<Sector>,
        val origin: Station,
        val destination: Station
    ) : Itinerary()

    @JsonClass(generateAdapter = true)
    data class ItineraryNomad(
        val carriers: List<Carrier>,
        val sectors: List<Sector>,
        val origin: Station,
        val destination: Station
    ) : Itinerary()
}
