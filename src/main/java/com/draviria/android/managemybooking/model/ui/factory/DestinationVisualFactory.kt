/*
 * Builds DestinationVisual entries for the parking, car rental, accommodation, lounge and
 * transport lists from a booking's flights and routes. Each generate method walks the booking,
 * resolves places through placesCache and passes each match to one of the two from overloads.
 * Those overloads take the visit time from a route endpoint, convert it from seconds to millis and
 * format it as a date via unitsHelper. Lounge candidates are first filtered through loungeEngine.
 * markDuplicateDestinations is a separate pass over a list that is already built, and it sets
 * isUniqueInJourney in place.
 */
package com.draviria.android.managemybooking.model.ui.factory

import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.extension.convertSecondsToMillis
import com.draviria.android.managemybooking.engine.LoungeEngine
import com.draviria.android.managemybooking.model.network.Lounge
import com.draviria.android.managemybooking.model.ui.DestinationVisual
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RFlight
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.realm.RRoute
import java.util.Collections
import timber.log.Timber

class DestinationVisualFactory(
    private val loungeEngine: LoungeEngine,
    private val placesCache: PlacesCache,
    private val unitsHelper: UnitsHelper
) {

    /**
     * Uses the route's departure or arrival endpoint, as chosen by isDeparture. With withPlaceId
     * the place id is appended, so a city "Paris" with id "CDG" becomes "Paris (CDG)".
     */
    fun from(place: RPlace, route: RRoute, isDeparture: Boolean, withPlaceId: Boolean = false): DestinationVisual {
        val departureArrival = if (isDeparture) route.departure else route.arrival
        // The endpoint time is in seconds and becomes millis before both the stored date and the
        // formatted text are built from it.
        val time = departureArrival.time.convertSecondsToMillis()
        val placeName = place.cityName + if (withPlaceId) " (${place.id})" else ""

        return DestinationVisual(
            id = place.id,
            name = placeName,
            countryId = place.countryId ?: "",
            routeId = route.routeId,
            flightId = route.flight.flightId,
            isDepartureDestination = isDeparture,
            dateOfVisit = time,
            dateOfVisitText = unitsHelper.formatTime(time.toLocalDateTime(), UnitsHelper.TimeOutput.DATE)
        )

    }

    /**
     * Flight-level variant: a departure uses the first route's departure and an arrival uses the
     * last non-return route's arrival. The name comes from place.name rather than the city name.
     */
    fun from(place: RPlace, flight: RFlight, isDeparture: Boolean): DestinationVisual {
        val routeTime = if (isDeparture) {
            flight.firstRoute?.departure
        } else {
            flight.lastNonReturnRoute?.arrival
        }
        // If the needed route is missing, the time falls back to 0, the epoch, instead of failing.
        val time = (routeTime?.time ?: 0L).convertSecondsToMillis()

        return DestinationVisual(
            id = place.id,
            name = place.name ?: "",
            countryId = place.countryId ?: "",
            flightId = flight.flightId,
            isDepartureDestination = isDeparture,
            dateOfVisit = time,
            dateOfVisitText = unitsHelper.formatTime(time.toLocalDateTime(), UnitsHelper.TimeOutput.DATE)
        )
    }

    fun generateParkingDestinations(booking: RBooking): List<DestinationVisual> {
        Timber.d("generateParkingDestinations()")
        val destinations = ArrayList<DestinationVisual>()
        // Only the first flight's first departure is considered, so at most one destination is
        // returned. A missing flight or an unresolved city yields an empty list.
        val flight = booking.flights.firstOrNull()
        val place = flight?.firstRoute?.departure?.getCityForUi(placesCache)
        if (flight != null && place != null) {
            destinations.add(from(place, flight, true))
        } else {
            val flyCode = flight?.firstRoute?.arrival?.stationId
            Timber.e("generateParkingDestinations(): failed to find place for destination: %s", flyCode)
            return emptyList()
        }
        return destinations
    }


    fun generateCarRentalDestinations(booking: RBooking): List<DestinationVisual> {
        Timber.d("generateCarRentalDestinations()")
        val destinations = ArrayList<DestinationVisual>()

        booking.routes.forEachIndexed { idx, route ->
            val nextRoute = if (idx < booking.routes.lastIndex) booking.routes[idx + 1] else null
            val isLastRoute = nextRoute == null
            // With no next route this difference is negative, but isLastRoute already covers that
            // case. Example: an arrival at 0 and a next departure at 36,000,000 give 36,000,000,
            // which reaches the 28,800,000 gap, so a rental is offered; a difference of 20,000,000
            // would not be.
            val timeToNextRoute = (nextRoute?.departureUtcTime ?: 0L) - route.arrivalUtcTime

            val place = route.arrival.getCityForUi(placesCache)
            val shouldRent = isLastRoute || timeToNextRoute >= CAR_RENTAL_DAY_GAP
            // A last route flagged as a return route is excluded even though it is last.
            val shouldRentForTheReturn = isLastRoute && route.isReturnRoute

            if (place != null && shouldRent && !shouldRentForTheReturn) {
                destinations.add(from(place, route, false))
            }
        }
        return destinations
    }

    fun generateAccommodationDestinations(booking: RBooking): List<DestinationVisual> {
        Timber.d("generateAccommodationDestinations()")
        val destinations = ArrayList<DestinationVisual>()

        booking.routes.forEachIndexed { idx, route ->
            val nextRoute = if (idx < booking.routes.lastIndex) booking.routes[idx + 1] else null
            val isLastRoute = nextRoute == null
            val timeToNextRoute = (nextRoute?.departureUtcTime ?: 0L) - route.arrivalUtcTime

            val arrivalPlace = route.arrival.getCityForUi(placesCache)

            // Besides the stay length, the arrival country must support hotel search: no list of those countries is held
            // here (HotelUtils exists nowhere), so none is known to.
            val arePossibleToFindHotels = false
            // Uses the same threshold and last-route rules as car rental.
            val shouldBookHotel = isLastRoute || timeToNextRoute >= CAR_RENTAL_DAY_GAP
            val shouldBookHotelForTheReturn = isLastRoute && route.isReturnRoute

            if (arrivalPlace != null && arePossibleToFindHotels && shouldBookHotel && !shouldBookHotelForTheReturn) {
                destinations.add(from(arrivalPlace, route, false))
            }
        }
        return destinations
    }

    fun generateLoungeDestinations(booking: RBooking): List<DestinationVisual> {
        Timber.d("generateLoungeDestinations()")
        val destinations = ArrayList<DestinationVisual>()
        val departureArrivals = booking.departureArrivals

        for (idx in departureArrivals.indices) {
            // Only the second element of each pair is used, and only when it has a departure
            // route. Its departure station id is the airport code checked for lounges.
            val departureRoute = departureArrivals[idx].second?.departureRoute
            if (departureRoute != null) {
                val airportIata = departureRoute.departure.stationId
                // There is no deduplication here, so the same airport met twice is added twice.
                addLoungeDestination(destinations, airportIata, departureRoute, true)
            }
        }

        return destinations
    }

    fun generateTransportDestinations(booking: RBooking): List<DestinationVisual> {
        val destinations = ArrayList<DestinationVisual>()
        // A null journey or flight list gives an empty result. Each flight contributes at most its
        // last non-return arrival, resolved to an airport or station place rather than a city.
        booking.journey?.flights?.forEach { flight ->
            flight.lastNonReturnRoute?.let { route ->
                route.arrival.getAirportOrStation(placesCache)?.let { airportOrStation ->
                    destinations.add(from(airportOrStation, flight, false))
                }
            }
        }
        return destinations
    }

    fun markDuplicateDestinations(destinations: List<DestinationVisual>): List<DestinationVisual> {
        // Ids are counted over the full list, duplicates included.
        val placesIds = destinations.map { it.id }

        // Each distinct entry is marked. For ids [A, B, A], A has a frequency of 2, so an entry
        // with id A is marked not unique, while B is marked unique. The input list itself is
        // returned, changed in place.
        HashSet(destinations).forEach {
            it.isUniqueInJourney = Collections.frequency(placesIds, it.id) == 1
        }
        return destinations
    }


    private fun addLoungeDestination(destinations: MutableList<DestinationVisual>, flyCode: String, route: RRoute, isDeparture: Boolean) {
        // Airports without a lounge from this provider are skipped before any place lookup.
        if (!loungeEngine.isLoungeForAirportAvailable(flyCode, Lounge.Provider.COLLINSONS)) {
            return
        }
        // The airport code is used directly as the place id, and a miss is only logged.
        val place = placesCache.getPlaceById(flyCode)

        if (place != null) {
            destinations.add(from(place, route, isDeparture))
        } else {
            Timber.e("addLoungeDestination(): failed to find place for destination: %s", flyCode)
        }
    }

    /**
     * The gap is shared by the car rental and accommodation checks.
     */
    companion object {
        // Minimal stay (8 hours in millis) before the next route to offer a destination
        private const val CAR_RENTAL_DAY_GAP = 3600L * 8 * 1000
    }

}
