/*
 * Turns a network price alert into the domain PriceAlert, or null when its creation date, search
 * parameters or search deeplink is missing. The create method parses the date, converts the search
 * parameters by subtype into a Travel, and converts prices from their string amounts. It also
 * converts the optional itinerary into carriers and dated sectors. Missing passenger, bag and date
 * details fall back to defaults, while incomplete stations, carriers and itinerary sectors are
 * silently dropped. The class keeps no state, so one instance can convert any number of alerts.
 */
package com.draviria.android.feature.search.pricealert.impl.domain

import com.draviria.android.feature.search.pricealert.impl.network.model.BaggageNumberType
import com.draviria.android.feature.search.pricealert.impl.network.model.CabinClassType
import com.draviria.android.feature.search.pricealert.impl.network.model.Carrier
import com.draviria.android.feature.search.pricealert.impl.network.model.DateRange
import com.draviria.android.feature.search.pricealert.impl.network.model.Itinerary
import com.draviria.android.feature.search.pricealert.impl.network.model.Money
import com.draviria.android.feature.search.pricealert.impl.network.model.NumberOfPassengers
import com.draviria.android.feature.search.pricealert.impl.network.model.SearchParamReturnType
import com.draviria.android.feature.search.pricealert.impl.network.model.SearchParams
import com.draviria.android.feature.search.pricealert.impl.network.model.Sector
import com.draviria.android.feature.search.pricealert.impl.network.model.Station
import com.draviria.android.feature.search.travelparams.api.CabinClass
import com.draviria.android.feature.search.travelparams.api.TravelType
import java.time.OffsetDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDateTime
import timber.log.Timber

internal class PriceAlertsFactory {

    fun create(priceAlert: com.draviria.android.feature.search.pricealert.impl.network.model.PriceAlert): PriceAlert? {
        // A present but malformed date string makes LocalDate.parse throw, and nothing here
        // catches it.
        val createdAt = priceAlert.createdAt?.let { createdAt ->
            LocalDate.parse(createdAt)
        } ?: return null

        val searchParams = priceAlert.searchParams ?: return null
        val searchUrl = priceAlert.searchDeeplink ?: return null

        val travel = createTravel(searchParams)

        // Price and priceChange become null when the amount is absent or not numeric. The currency
        // code is still read from currentPrice, so it can be set while price is null.
        return PriceAlert(
            id = priceAlert.id,
            creationDate = createdAt,
            travel = travel,
            price = priceAlert.currentPrice?.let { toMoney(it) },
            priceChange = priceAlert.priceDifference?.let { toMoney(it) },
            currencyCode = priceAlert.currentPrice?.currency?.code,
            searchDeepLink = searchUrl,
            bookingDeepLink = priceAlert.itineraryDeeplink,
            itinerary = priceAlert.itinerary?.let { convert(it) },
        )
    }

    /**
     * Being a when expression with no else, it must cover every SearchParams subtype, so a new
     * subtype fails to compile until a branch is added here.
     */
    private fun createTravel(searchParams: SearchParams): PriceAlert.Travel =
        when (searchParams) {
            is SearchParams.SearchParamsOneWay -> convert(searchParams)
            is SearchParams.SearchParamsReturn -> convert(searchParams)
            is SearchParams.SearchParamsMulticity -> convert(searchParams)
        }

    /**
     * A one-way search yields exactly one sector with no arrival. A missing departure becomes an
     * argument-less Status.
     */
    private fun convert(params: SearchParams.SearchParamsOneWay): PriceAlert.Travel =
        PriceAlert.Travel(
            type = TravelType.ONE_WAY,
            sectors = listOf(
                PriceAlert.TravelSector(
                    from = convert(params.origin),
                    to = convert(params.destination),
                    departure = params.departureDate?.let { convert(it) } ?: PriceAlert.Status(),
                    arrival = null,
                ),
            ),
            passengers = params.numberOfPassengers?.let { convert(it) } ?: getDefaultPassengers(),
            bags = params.baggage?.let { convert(it) } ?: getDefaultBags(),
            cabinClass = convert(params.cabinClass),
        )

    /**
     * The return leg is not a second sector: its date range or night count goes into the arrival
     * of the single outbound sector.
     */
    private fun convert(params: SearchParams.SearchParamsReturn): PriceAlert.Travel =
        PriceAlert.Travel(
            type = TravelType.RETURN,
            sectors = listOf(
                PriceAlert.TravelSector(
                    from = convert(params.origin),
                    to = convert(params.destination),
                    departure = params.departureDate?.let { convert(it) } ?: PriceAlert.Status(),
                    arrival = params.returnDate?.let { convert(it) } ?: PriceAlert.Status(),
                ),
            ),
            passengers = params.numberOfPassengers?.let { convert(it) } ?: getDefaultPassengers(),
            bags = params.baggage?.let { convert(it) } ?: getDefaultBags(),
            cabinClass = convert(params.cabinClass),
        )

    /**
     * Each stop becomes one sector in the same order, so an empty stops list gives a Travel with
     * no sectors.
     */
    private fun convert(params: SearchParams.SearchParamsMulticity): PriceAlert.Travel =
        PriceAlert.Travel(
            type = TravelType.MULTI_CITY,
            sectors = params.stops.map { sector ->
                PriceAlert.TravelSector(
                    from = convert(sector.origin),
                    to = convert(sector.destination),
                    departure = sector.departureDate?.let { convert(it) } ?: PriceAlert.Status(),
                    arrival = null,
                )
            },
            passengers = params.numberOfPassengers?.let { convert(it) } ?: getDefaultPassengers(),
            bags = params.baggage?.let { convert(it) } ?: getDefaultBags(),
            cabinClass = convert(params.cabinClass),
        )

    /**
     * A station is kept only when its city name, city code, country code and station code are all
     * present. Otherwise it is dropped, so the result can be shorter than the input or empty.
     */
    private fun convert(stations: List<Station>): List<PriceAlert.Place> {
        return stations.mapNotNull { station ->
            station.city?.name?.let { cityTitle ->
                station.city?.code?.let { cityCode ->
                    station.country?.code?.let { countryCode ->
                        station.code?.let { stationCode ->
                            PriceAlert.Place(
                                name = cityTitle,
                                cityId = cityCode,
                                countryId = countryCode,
                                code = stationCode,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the return leg, departure ranges are normalised, so the swapped or moved dates below
     * apply only here.
     */
    private fun convert(dateRange: DateRange): PriceAlert.Status =
        normaliseStatus(
            dateRange.from?.let(LocalDate::parse),
            dateRange.to?.let(LocalDate::parse)
        )

    private fun normaliseStatus(start: LocalDate?, end: LocalDate?): PriceAlert.Status {
        // A lone end date is moved to the start; a reversed range is swapped.
        val isNormal = when {
            // Both ends null counts as normal, while a null start with a set end does not.
            start == null -> end == null
            // An open-ended range is normal.
            end == null -> true
            else -> start < end
        }
        // Equal dates fail start < end and reach the swap branch, which yields the same two dates.
        // For a range from the 10th to the 3rd, the result is Status(3rd, 10th).
        return when {
            isNormal -> PriceAlert.Status(start, end)
            // For start null and end the 5th, the result is Status(5th, null).
            start == null && end != null -> PriceAlert.Status(end, null)
            else -> PriceAlert.Status(end, start)
        }
    }

    /**
     * A date range keeps its order as given; a number range fills the nights fields instead of the
     * dates.
     */
    private fun convert(returnType: SearchParamReturnType): PriceAlert.Status = when (returnType) {
        is SearchParamReturnType.DateRange -> PriceAlert.Status(
            startDate = returnType.from?.let(LocalDate::parse),
            endDate = returnType.to?.let(LocalDate::parse),
        )
        is SearchParamReturnType.NumberRange -> PriceAlert.Status(
            nightsFrom = returnType.min,
            nightsTo = returnType.max,
        )
    }

    /**
     * Each count defaults on its own, so a missing adult count becomes 1 even when child or infant
     * counts are present.
     */
    private fun convert(numberOfPassengers: NumberOfPassengers) = PriceAlert.Passengers(
        adults = numberOfPassengers.adult ?: 1,
        children = numberOfPassengers.child ?: 0,
        infants = numberOfPassengers.infant ?: 0,
    )

    private fun getDefaultPassengers() = PriceAlert.Passengers(
        adults = 1,
        children = 0,
        infants = 0
    )

    private fun convert(baggage: BaggageNumberType) = PriceAlert.Bags(
        cabin = baggage.handBag ?: 0,
        checked = baggage.holdBag ?: 0,
    )

    private fun getDefaultBags() = PriceAlert.Bags(
        cabin = 0,
        checked = 0
    )

    /**
     * The currency is not passed to Money.from; callers read it separately as currencyCode.
     */
    private fun toMoney(money: Money) = money.amount?.let { amount ->
        toDoubleSafely(amount)?.let { amountDouble ->
            com.draviria.android.feature.currency.api.Money.from(amountDouble)
        }
    }

    /**
     * Only a plain decimal string parses: "12,50" throws, is logged and yields null, so the whole
     * price becomes null.
     */
    private fun toDoubleSafely(number: String): Double? = try {
        number.toDouble()
    } catch (exception: NumberFormatException) {
        Timber.e(exception, "Could not parse price ${number}.")
        null
    }

    /**
     * For one-way and return alerts, a null outbound or inbound is left out of the sector list
     * rather than failing the conversion.
     */
    private fun convert(itinerary: Itinerary): PriceAlert.Itinerary = when (itinerary) {
        is Itinerary.ItineraryOneWay -> PriceAlert.Itinerary(
            carriers = convertCarriers(itinerary.carriers),
            sectors = convertItinerarySectors(listOfNotNull(itinerary.outbound)),
        )
        is Itinerary.ItineraryReturn -> PriceAlert.Itinerary(
            carriers = convertCarriers(itinerary.carriers),
            sectors = convertItinerarySectors(listOfNotNull(itinerary.outbound, itinerary.inbound)),
        )
        is Itinerary.ItineraryMulticity -> PriceAlert.Itinerary(
            carriers = convertCarriers(itinerary.carriers),
            sectors = convertItinerarySectors(itinerary.sectors),
        )
        is Itinerary.ItineraryNomad -> PriceAlert.Itinerary(
            carriers = convertCarriers(itinerary.carriers),
            sectors = convertItinerarySectors(itinerary.sectors),
        )
    }

    /**
     * A carrier is kept only when its code, name and type are all present.
     */
    private fun convertCarriers(carriers: List<Carrier>): List<PriceAlert.Carrier> {
        return carriers.mapNotNull { carrier ->
            carrier.code
                ?.let { code ->
                    carrier.name?.let {
                        Triple(code, it, carrier.type)
                    }
                }
                ?.let { (code, name, type) ->
                    if (type != null) {
                        // Enum valueOf throws IllegalArgumentException unless the type string
                        // matches a CarrierType constant name exactly, and that exception escapes
                        // create.
                        PriceAlert.Carrier(code, name, CarrierType.valueOf(type))
                    } else {
                        null
                    }
                }
        }
    }

    /**
     * A sector needs duration, stopover count and both local timestamps. The offset is discarded
     * by toLocalDateTime, so times stay as local wall-clock values, and a malformed timestamp
     * throws from OffsetDateTime.parse. A duration of 135 becomes 2h 15m.
     */
    private fun convertItinerarySectors(sectors: List<Sector>): List<PriceAlert.ItinerarySector> {
        return sectors.mapNotNull { sector ->
            sector.duration
                ?.let { duration ->
                    sector.numberOfStopovers?.let { numberOfStopovers ->
                        Triple(duration, numberOfStopovers, sector.departureAt)
                    }
                }
                ?.let { (duration, numberOfStopovers, departureAt) ->
                    departureAt?.local?.let<String, OffsetDateTime>(OffsetDateTime::parse)
                        ?.toLocalDateTime()
                        ?.let(java.time.LocalDateTime::toKotlinLocalDateTime)
                        ?.let { startedAt ->
                            sector.arrivalAt
                                ?.local
                                ?.let<String, OffsetDateTime>(OffsetDateTime::parse)
                                ?.toLocalDateTime()
                                ?.let(java.time.LocalDateTime::toKotlinLocalDateTime)
                                ?.let {
                                    startedAt to it
                                }
                        }
                        ?.let { (startedAt, endedAt) ->
                            PriceAlert.ItinerarySector(
                                localDepartureAt = startedAt,
                                localArrivalAt = endedAt,
                                duration = duration.toDuration(DurationUnit.MINUTES),
                                stopovers = numberOfStopovers,
                            )
                        }
                }
        }
    }

    /**
     * A one-to-one mapping that the compiler forces to stay complete for every CabinClassType.
     */
    private fun convert(cabinClassType: CabinClassType): CabinClass = when (cabinClassType) {
        CabinClassType.ECONOMY -> CabinClass.ECONOMY
        CabinClassType.PREMIUM_ECONOMY -> CabinClass.PREMIUM_ECONOMY
        CabinClassType.BUSINESS -> CabinClass.BUSINESS
        CabinClassType.FIRST_CLASS -> CabinClass.FIRST_CLASS
    }
}
