/*
 * Works out tracking values from one TravelItinerary: carriers, times, dates, airport codes,
 * prices, providers and availability. Each property is recomputed from the itinerary on every
 * read. Nothing is cached or changed. Sectors marked isReturn count as the return leg, and all
 * other sectors count as the outbound leg. Whether a booking token is present decides the
 * first-party fields.
 */
package com.draviria.android.search.travelresults.tracking

import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.logging.event.model.enums.Availability
import java.util.Date
import java.util.Locale

class TravelItineraryEventFactory(private val itinerary: TravelItinerary, private val unitsHelper: UnitsHelper) {

    /**
     * This gives each carrierId once, in the order first seen across all sectors and segments.
     */
    val distinctAirlines: List<String>
        get() = itinerary.sectors.map { sector -> sector.segments.map { segment -> segment.carrierId } }
            .flatten()
            .distinct()

    val distinctAirlinesString: String
        get() = distinctAirlines.joinToString()

    val bookingToken: String
        get() = itinerary.bookingToken.orEmpty()

    /**
     * This counts segments across every sector, outbound and return together.
     */
    val segmentCount: Int
        get() = itinerary.sectors.map { it.segments }.flatten().size

    /**
     * The itinerary needs at least one sector, and that sector at least one segment; otherwise
     * first() throws. java.util.Date reads the value as milliseconds since the epoch.
     */
    val departureTime: Long
        get() = itinerary.sectors.first().segments.first().departureTime

    val departureDate: Date
        get() = Date(departureTime)

    val arrivalTime: Long
        get() = itinerary.sectors.last().segments.last().arrivalTime

    val departingArrivalTime: Long
        get() = itinerary.sectors.first().segments.last().arrivalTime

    val departingArrivalDate: Date
        get() = Date(departingArrivalTime)

    /**
     * This is null when no sector is marked isReturn.
     */
    val returnDepartureTime: Long?
        get() = itinerary.sectors
            .firstOrNull { it.isReturn }
            ?.segments
            ?.first()
            ?.departureTime

    val returnDepartureDate: Date?
        get() = returnDepartureTime?.let { Date(it) }

    val returnArrivalTime: Long?
        get() = itinerary.sectors
            .lastOrNull { it.isReturn }
            ?.segments
            ?.last()
            ?.arrivalTime

    val returnArrivalDate: Date?
        get() = returnArrivalTime?.let { Date(it) }

    val departureAirportCode: String
        get() = itinerary.sectors.first().segments.first().flyFrom

    val firstDestinationAirportCode: String
        get() = itinerary.sectors.first().segments.last().flyTo

    /**
     * This uses the last sector not marked isReturn and throws when every sector is a return
     * sector.
     */
    val lastDestinationAirportCode: String
        get() = itinerary.sectors.last { !it.isReturn }.segments.last().flyTo

    val itemName: String
        get() = SearchEventFactory.formatPair(departureAirportCode, lastDestinationAirportCode)

    /**
     * This sums nightsInDestination over all sectors, for example 3 + 0 = 3.
     */
    val nightsInTrip: Int
        get() = itinerary.sectors.map { it.nightsInDestination }.sum()

    val carrierTypes: List<String>
        get() = itinerary.sectors.map { sector ->
            sector.segments.map { segment -> segment.vehicleType.description }
        }
            .flatten()
            .distinct()

    val carrierTypesString: String
        get() = carrierTypes.joinToString()

    /**
     * This joins the first origin and the first sector's destination with no separator, for
     * example "PRG" + "LON" gives "PRGLON".
     */
    val youAppiItemId: String
        get() = departureAirportCode + firstDestinationAirportCode

    val afContentId: String
        get() = departureAirportCode + firstDestinationAirportCode

    /**
     * A non-null booking token counts as first-party, even when the token is empty.
     */
    val hasKiwiFlight: Boolean
        get() = itinerary.bookingToken != null

    val firstPartyPrice: Float
        get() = if (hasKiwiFlight) itinerary.price else 0f

    /**
     * When hasKiwiFlight is true, the first-party name comes first, followed by each provider name
     * in its original order; duplicates are kept.
     */
    val providerNames: List<String>
        get() {
            val providerList = mutableListOf<String>()
            if (hasKiwiFlight) {
                providerList.add("Kiwi.com")
            }
            providerList.addAll(itinerary.providers.map { it.name })
            return providerList
        }

    /**
     * The cases are: token plus providers gives BOTH, token with no providers gives KIWI, and no
     * token gives META no matter what the providers are.
     */
    val availability: String
        get() = if (hasKiwiFlight) {
            if (itinerary.providers.isNotEmpty()) Availability.BOTH.value else Availability.KIWI.value
        } else {
            Availability.META.value
        }

    /**
     * Locale.ROOT keeps the digits and format the same on every device locale.
     */
    val startDate: String
        get() = unitsHelper.formatTimeWithPattern(departureTime.toLocalDateTime(), "yyyy-MM-dd", Locale.ROOT)

    val endDate: String
        get() = unitsHelper.formatTimeWithPattern(arrivalTime.toLocalDateTime(), "yyyy-MM-dd", Locale.ROOT)

    /**
     * This is a constant: the value is false for every itinerary.
     */
    val hasMetaSegments: Boolean
        get() = false
}
