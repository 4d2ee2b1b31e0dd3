/*
 * Turns a check-flights response into trip details and a shareable link. createTripInfo gives a
 * blank TripInfo unless the response has transfers, in which case SingleFlight builds it from the
 * cached places. createShareUrl combines the first flight's departure day, the city from
 * getDestinationCity, the booking token and the app language through ShareUrlBuilder.
 */
package com.draviria.android.booking.extension

import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.TripInfo
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.model.common.SingleFlight
import com.evtevia.skypicker.utils.urlbuilder.ShareUrlBuilder
import java.util.Locale

class CheckFlightsFactory(
    private val localesHelper: LocalesHelper,
    private val unitsHelper: UnitsHelper,
    private val placesCache: PlacesCache
) {

    fun createTripInfo(checkFlights: CheckFlightsResponse, passengers: List<Passenger>?): TripInfo =
        when {
            // isEmpty is checked first, so an empty response yields a blank TripInfo even when
            // transfers are set.
            checkFlights.isEmpty -> TripInfo()
            checkFlights.transfers != null -> SingleFlight(
                placesCache,
                checkFlights.flights,
                checkFlights.transfers!!,
                checkFlights.routesWithPriorityBoarding
            ).tripInfo
            else -> TripInfo()
        }

    fun createShareUrl(checkFlights: CheckFlightsResponse): String? {
        // If the first flight has no departure time, no link is built and null is returned.
        val firstFlightDeparture =
            checkFlights.flights.first()?.dtime?.toLocalDateTime() ?: return null
        // Locale.ROOT keeps the digits of this date the same whatever the device locale is.
        val departureYearMonthDay =
            unitsHelper.formatTimeWithPattern(firstFlightDeparture, "yyyy-MM-dd", Locale.ROOT)

        return ShareUrlBuilder().apply {
            cityId(getDestinationCity(checkFlights))
            date(departureYearMonthDay)
            bookingToken(checkFlights.booking_token)
            lang(localesHelper.getLanguageCode())
            source("booking")
            type(checkFlights.shareUrlType)
        }.buildUrl()
    }

    private fun getDestinationCity(response: CheckFlightsResponse): String {
        // Picks the last flight in the first sector whose is_return is 0, and maps its dst place
        // to a city id through the cache.
        val lastFlightInLastSector = response.sectors.first().last { it.is_return == 0 }
        return placesCache.getCityIdByPlaceId(lastFlightInLastSector.dst)
    }
}
