/*
 * Builds a flight-details query for an itinerary. createFlightDetailsRequest wraps the arguments
 * from createFlightDetailsArguments in a RequestBuilder operation that requests FlightDetails
 * fields. Those arguments hold one parameter entry for each aircraft segment across all sectors,
 * with departure days formatted through the injected UnitsHelper.
 */
package com.draviria.android.search.travelresults.model

import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelresults.model.TravelSegment.VehicleType
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Request
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.model.amenities.network.FlightDetails
import com.evtevia.skypicker.model.amenities.network.request.FlightDetailArguments
import com.evtevia.skypicker.model.amenities.network.request.FlightDetailParameters
import java.util.Locale

class AmenitiesRequestFactory(private val unitsHelper: UnitsHelper) {

    fun createFlightDetailsRequest(itinerary: TravelItinerary): Request =
        RequestBuilder()
            .operation()
            .fieldsOf(FlightDetails::class.java, createFlightDetailsArguments(itinerary))
            .finish()
            .build()

    fun createFlightDetailsArguments(itinerary: TravelItinerary) =
        FlightDetailArguments(FlightDetailArguments.GetFlightDetails(createFlightDetailParameters(itinerary)))

    /**
     * Segments are flattened in sector order and non-aircraft ones such as trains and buses are
     * dropped. An itinerary with no aircraft segment therefore yields an empty list rather than
     * failing.
     */
    private fun createFlightDetailParameters(itinerary: TravelItinerary): List<FlightDetailParameters> =
        itinerary.sectors.flatMap { it.segments }
            .filter { it.vehicleType == VehicleType.AIRCRAFT }
            .map {
                FlightDetailParameters(it.id,
                    it.carrierId,
                    it.flightNumber,
                    formatAsShortDate(it.departureTime),
                    it.flyFrom,
                    it.flyTo,
                    it.cabinClass.toUmbrellaRepresentation())
            }

    /**
     * Formats the Long departure timestamp as two-digit day, two-digit month and four-digit year
     * separated by slashes. Locale.ROOT keeps the output independent of the device locale.
     */
    private fun formatAsShortDate(dateTime: Long): String =
        unitsHelper.formatTimeWithPattern(dateTime.toLocalDateTime(), "dd/MM/yyyy", Locale.ROOT)
}
