/*
 * Fills in the amenities of a travel itinerary. It collects the segments of every sector, converts
 * each one to the engine's segment form, and makes a single `amenitiesEngine.load` call for all of
 * them. It then copies the itinerary, giving each segment the result whose segment id matches its
 * own.
 */
package com.draviria.android.feature.search.detail.impl.domain

import com.draviria.android.feature.amenities.api.Amenities
import com.draviria.android.feature.amenities.api.IAmenitiesEngine
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.travelitinerary.domain.TravelSegment

internal class AmenitiesFacade(private val amenitiesEngine: IAmenitiesEngine) {

    /**
     * The results are matched back by segment id, not by position, so the engine may return them
     * in any order or leave some out.
     */
    suspend fun load(itinerary: TravelItinerary): TravelItinerary {
        val segments = itinerary.sectors.flatMap { it.segments }
        val allAmenities = amenitiesEngine.load(segments.map { it.asAmenitiesSegment() })
        // Null results are dropped here. A segment with no matching result gets null amenities.
        return itinerary.copyAmenities(allAmenities.filterNotNull())
    }

    private fun TravelSegment.asAmenitiesSegment(): IAmenitiesEngine.Segment {
        return IAmenitiesEngine.Segment(this@asAmenitiesSegment.id, this@asAmenitiesSegment.transport.carrierId, this@asAmenitiesSegment.transport.flightNumber, this@asAmenitiesSegment.departure.time, IAmenitiesEngine.PlaceId(this@asAmenitiesSegment.departure.station.id), IAmenitiesEngine.PlaceId(this@asAmenitiesSegment.arrival.station.id), this@asAmenitiesSegment.transport.cabinClass.asAmenitiesCabinClass())
    }

    /**
     * This `when` is exhaustive with no else branch, so a new `CabinClass` constant will not
     * compile until it is mapped here.
     */
    private fun CabinClass.asAmenitiesCabinClass(): IAmenitiesEngine.CabinClass =
        when (this) {
            CabinClass.ECONOMY -> IAmenitiesEngine.CabinClass.ECONOMY
            CabinClass.PREMIUM_ECONOMY -> IAmenitiesEngine.CabinClass.PREMIUM_ECONOMY
            CabinClass.BUSINESS -> IAmenitiesEngine.CabinClass.BUSINESS
            CabinClass.FIRST_CLASS -> IAmenitiesEngine.CabinClass.FIRST_CLASS
        }

    private fun TravelItinerary.copyAmenities(allAmenities: List<Amenities>): TravelItinerary {
        // For each segment, `find` scans the whole amenities list, so the cost is segments times
        // results. If two results share a segment id, the first one wins.
        return copy(sectors = sectors.map { sector -> sector.copy(segments = sector.segments.map { segment -> segment.copy(amenities = allAmenities.find { amenities -> amenities.segmentId == segment.id }) }) })
    }

}
