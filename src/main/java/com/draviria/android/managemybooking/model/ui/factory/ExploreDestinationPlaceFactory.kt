/*
 * Builds the list of destinations to explore from a booking's stops. It skips the origin, any
 * intermediate stop where the trip only changes planes in the same city, and repeats of a city.
 * The public `from(booking)` walks the ordered stops and hands each kept stop to
 * `addDistinctExploreDestination`. That helper resolves the route and the UI city through
 * `placesCache`, then calls the single-place `from` overload. The final stop is always offered,
 * and the list keeps the order in which destinations were first added.
 */
package com.draviria.android.managemybooking.model.ui.factory

import com.draviria.android.managemybooking.model.ui.ExploreDestinationPlace
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RDepartureArrival
import com.evtevia.skypicker.realm.RPlace

class ExploreDestinationPlaceFactory(
    private val placesCache: PlacesCache
) {
    /**
     * Maps a resolved place into the UI model, taking id, city name and country name from the
     * place and the airport and route ids from the caller.
     */
    fun from(place: RPlace, routeId: String, airportId: String): ExploreDestinationPlace {
        return ExploreDestinationPlace(
            place.id,
            airportId,
            routeId,
            place.cityName,
            place.countryName
        )
    }

    fun from(booking: RBooking): List<ExploreDestinationPlace> {
        // `mutableSetOf` keeps insertion order, so the returned list follows the order of the
        // trip.
        val distinctExploreDestinations = mutableSetOf<ExploreDestinationPlace>()
        val allDepartureArrivals = booking.getAllDepartureArrivals()
        val allDepartureArrivalsSize = allDepartureArrivals.size
        var removeLastStop = false
        // The last index visited is size-2, so `i + 1` stays in bounds. With fewer than three
        // stops the loop body never runs.
        for (i in 1 until (allDepartureArrivalsSize-1)) { // remove first & last (origin / final destination)
            if (!removeLastStop) {
                val departureArrival = allDepartureArrivals[i]
                val departureArrivalRealCityId = departureArrival.getCityId(placesCache)
                val departureArrivalTime = departureArrival.time
                val arrivalArrival = allDepartureArrivals[i + 1]
                val arrivalArrivalRealCityId = arrivalArrival.getCityId(placesCache)
                val arrivalArrivalTime = arrivalArrival.time
                // Stops i and i+1 count as a transit when they share a city and their time gap is
                // below the limit. Example: B at time 100 and B again at time 200 gives a gap of
                // 100, so neither is added and the next iteration is skipped.
                removeLastStop = arrivalArrivalRealCityId == departureArrivalRealCityId
                    && arrivalArrivalTime - departureArrivalTime < AIRPORT_TRANSIT_MAX_DURATION_DELTA
                if (!removeLastStop) {
                    distinctExploreDestinations.addDistinctExploreDestination(departureArrival)
                }
            } else {
                // This branch is the stop that was paired with the previous one as a transit. It
                // is skipped, and the flag resets so the stop after it is checked normally.
                removeLastStop = false
            }
        }
        // always add final destination
        val finalDestinationStop = allDepartureArrivals[allDepartureArrivals.lastIndex]

        // The final stop is added even when the loop treated the stop just before it as part of a
        // transit.
        distinctExploreDestinations.addDistinctExploreDestination(
            finalDestinationStop)
        return ArrayList(distinctExploreDestinations)
    }

    /**
     * Stops without a route or a UI city are dropped without notice.
     */
    private fun MutableSet<ExploreDestinationPlace>.addDistinctExploreDestination(
        stop: RDepartureArrival) {
        val route = stop.getRoute() ?: return
        val place = stop.getCityForUi(placesCache) ?: return
        val exploreDestination = from(place, route.routeId, stop.stationId)

        // Equal ids with different route or airport would pass the set's own equality check, so
        // the helper also checks the id explicitly.
        if (any { it.id == exploreDestination.id }) { // make sure destinations are still unique
            return
        }

        add(exploreDestination)
    }

    companion object {
        // Maximum gap between two stops in the same city that is still treated as a transit
        private const val AIRPORT_TRANSIT_MAX_DURATION_DELTA = 43200L
    }
}
