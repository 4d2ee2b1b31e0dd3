/*
 * Turns a travel-tip itinerary from the response into a domain TravelTip.Itinerary. Its endpoints
 * come from sector segments through Stop.toPoint, and its price comes from the rounded amount, so
 * a missing price becomes Money.Zero.
 */
package com.draviria.android.feature.search.results.impl.extensions

import com.draviria.android.feature.search.results.api.domain.TravelTip
import com.draviria.android.feature.search.results.impl.network.model.response.Sector
import com.draviria.android.feature.search.results.impl.network.model.response.TravelTipItinerary
import com.draviria.android.feature.travelitinerary.domain.TravelType

/**
 * Any return null inside the branches exits the whole function, so one unresolvable endpoint drops
 * the itinerary.
 */
internal fun TravelTipItinerary.toDomainTravelTipItinerary(): TravelTip.Itinerary? = run { when (this) {
    is TravelTipItinerary.ItineraryOneWay -> {
        TravelTip.Itinerary(
            uniqueId = id,
            price = price.getRoundedAmount(),
            travelType = TravelType.ONE_WAY,
            departure = sector?.sourcePoint() ?: return null,
            arrival = sector.destinationPoint() ?: return null,
        )
    }
    is TravelTipItinerary.ItineraryReturn -> {
        // Only the outbound sector is read, so departure and arrival describe the outbound leg
        // alone.
        TravelTip.Itinerary(
            uniqueId = id,
            price = price.getRoundedAmount(),
            travelType = TravelType.RETURN,
            departure = outbound?.sourcePoint() ?: return null,
            arrival = outbound.destinationPoint() ?: return null,
        )
    }
} }

/**
 * Source comes from the first sector segment, destination from the last; an empty segment list gives null.
 */
private fun Sector.sourcePoint() = sectorSegments.firstOrNull()?.segment?.source?.toPoint()

private fun Sector.destinationPoint() =
    sectorSegments.lastOrNull()?.segment?.destination?.toPoint()
