/*
 * Serializable model of a saved price alert. It holds the searched travel (sectors, passengers,
 * bags and cabin class), a price and its change, deep links and an optional matched itinerary.
 * Every nested type is marked @Serializable, so kotlinx.serialization can encode the whole tree.
 * Deal is nested here, but no PriceAlert property holds it.
 */
package com.draviria.android.feature.search.pricealert.impl.domain

import com.draviria.android.feature.currency.api.Money
import com.draviria.android.feature.search.travelparams.api.CabinClass
import com.draviria.android.feature.search.travelparams.api.TravelType
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import kotlin.time.Duration

@Serializable
data class PriceAlert(
    val id: String,
    val creationDate: LocalDate?,
    val travel: Travel,
    val price: Money?,
    val priceChange: Money?,
    val currencyCode: String?,
    val searchDeepLink: String,
    val bookingDeepLink: String?,
    val itinerary: Itinerary?,
) {
    @Serializable
    data class Travel(
        val type: TravelType,
        val sectors: List<TravelSector>,
        val passengers: Passengers,
        val bags: Bags,
        val cabinClass: CabinClass,
    )

    /**
     * Each end is a list of places, so one sector can name several origins or destinations;
     * departure is required while arrival may be null.
     */
    @Serializable
    data class TravelSector(
        val from: List<Place>,
        val to: List<Place>,
        val departure: Status,
        val arrival: Status?,
    )

    @Serializable
    data class Place(
        val name: String,
        val cityId: String,
        val countryId: String,
        val code: String,
    )

    /**
     * Every field defaults to null, so keys missing from encoded input decode as null, and
     * Status() with no arguments is valid.
     */
    @Serializable
    data class Status(
        val startDate: LocalDate? = null,
        val endDate: LocalDate? = null,
        val nightsFrom: Int? = null,
        val nightsTo: Int? = null,
    )

    @Serializable
    data class Passengers(
        val adults: Int,
        val children: Int,
        val infants: Int,
    )

    @Serializable
    data class Bags(
        val cabin: Int,
        val checked: Int,
    )

    @Serializable
    data class Itinerary(
        val carriers: List<Carrier>,
        val sectors: List<ItinerarySector>,
    )

    /**
     * With their default serializers, Duration and the kotlinx.datetime types encode as ISO-8601
     * strings.
     */
    @Serializable
    data class ItinerarySector(
        val localDepartureAt: LocalDateTime,
        val localArrivalAt: LocalDateTime,
        val duration: Duration,
        val stopovers: Int,
    )

    @Serializable
    data class Carrier(
        val code: String,
        val name: String,
        val type: CarrierType,
    )

    @Serializable
    data class Deal(
        val id: String,
        val travelType: TravelType,
        val origin: Place,
        val destination: Place,
        val itinerary: Itinerary,
        val departureDate: LocalDate,
        val returnDate: LocalDate?,
        val formattedPrice: String?,
        val bookingDeepLink: String?,
    )
}
