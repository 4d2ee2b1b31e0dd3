/*
 * Holds the trip info and travel itinerary of the current booking as state flows that start with
 * empty instances. Each is replaced when new data arrives, and both are reset on each new context.
 * The itinerary is built from a check-flights response and a list of amenities through the
 * itinerary factory.
 */
package com.draviria.android.booking.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.booking.extension.routesWithPriorityBoarding
import com.draviria.android.booking.model.bookflight.TripInfo
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.search.travelresults.model.TravelItineraryFactory
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.model.amenities.Amenities
import com.evtevia.skypicker.model.common.MultiFlightPack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TripInfoEngine(
    private val bookingSyncEngine: BookingSyncEngine,
    private val placesCache: PlacesCache,
    private val itineraryFactory: TravelItineraryFactory
) : Engine(), IContextualEngine {

    private val _tripInfo = MutableStateFlow(TripInfo.getEmptyInstance())
    private val _travelItinerary = MutableStateFlow(TravelItinerary.getEmptyInstance())

    val tripInfo = _tripInfo as StateFlow<TripInfo>

    val timeUntilDeparture: Long
        get() = tripInfo.value.departureUtcTimeInMilliseconds - bookingSyncEngine.initTime

    val travelItinerary = _travelItinerary as StateFlow<TravelItinerary>

    fun onTripInfo(tripInfo: TripInfo) {
        _tripInfo.value = tripInfo
    }

    fun onTravelItinerary(
        checkFlights: CheckFlightsResponse,
        amenities: List<Amenities>
    ) {
        // The priority-boarding routes come from the same response and are passed along with the
        // places cache and the amenities.
        val multiFlightPack = MultiFlightPack(
            placesCache,
            checkFlights,
            amenities,
            checkFlights.routesWithPriorityBoarding
        )

        val travelItinerary = itineraryFactory.createFromMultiFlightPack(
            multiFlightPack
        )

        _travelItinerary.value = travelItinerary
    }

    override fun onNewContext() {
        super.onNewContext()
        // StateFlow skips a value equal to its current one, so collectors see a reset only when
        // the state was not already empty.
        _tripInfo.value = TripInfo.getEmptyInstance()
        _travelItinerary.value = TravelItinerary.getEmptyInstance()
    }
}
