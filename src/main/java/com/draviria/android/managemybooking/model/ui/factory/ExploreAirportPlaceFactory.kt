/*
 * Builds explore-airport entries, one per distinct airport in a booking's journey, each with hotel
 * dates taken from the route where that airport first appears. from(booking) walks every route of
 * every flight and resolves the departure and then the arrival station through placesCache. It
 * keeps only AIRPORT places and hands each new one to from(place, route), which calls
 * createHotelsData.
 */
package com.draviria.android.managemybooking.model.ui.factory

import com.draviria.android.managemybooking.model.ui.ExploreAirportPlace
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.toDateTime
import com.evtevia.skypicker.model.exploreairport.view.HotelsData
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.realm.RRoute

class ExploreAirportPlaceFactory(
    private val placesCache: PlacesCache
) {

    /**
     * The airport id fills both the first and last fields, and the city id comes from the place's
     * airport.
     */
    fun from(place: RPlace, route: RRoute): ExploreAirportPlace {
        return ExploreAirportPlace(
            place.airport.id,
            place.airport.city.id,
            createHotelsData(route),
            place.cityName,
            place.airport.id
        )
    }

    fun from(booking: RBooking): List<ExploreAirportPlace> {
        val exploreAirportPlaces = ArrayList<ExploreAirportPlace>()
        // Holds the station ids already emitted. It is shared across all flights, so an airport
        // that repeats in later routes is kept only once, in first-seen order.
        val addedIds = HashSet<String>()

        booking.journey?.flights?.forEach { flight ->
            flight.routes.forEach { route ->
                placesCache.getPlaceById(route.departure.stationId)?.let { place ->
                    if (RPlace.PlaceType.AIRPORT == place.placeType && !addedIds.contains(route.departure.stationId)) {
                        exploreAirportPlaces.add(from(place, route))
                        addedIds.add(route.departure.stationId)
                    }
                }
                placesCache.getPlaceById(route.arrival.stationId)?.let { place ->
                    if (RPlace.PlaceType.AIRPORT == place.placeType && !addedIds.contains(route.arrival.stationId)) {
                        exploreAirportPlaces.add(from(place, route))
                        addedIds.add(route.arrival.stationId)
                    }
                }
            }
        }

        return exploreAirportPlaces
    }

    private fun createHotelsData(route: RRoute): HotelsData {
        // timeUtc is in seconds, so 86,400 becomes 86,400,000 ms. Check-in is one day before that
        // departure, and the departure itself is the second date.
        val departureTime = (route.departure.timeUtc * 1000L).toDateTime()
        val hotelCheckInTime = departureTime.minusDays(1)
        return HotelsData(hotelCheckInTime, departureTime, route.passengersBirthdays)
    }
}
