/*
 * Derives tracking values from a TravelItinerary, such as times, first and last station, city and
 * country ids, carrier and provider lists, prices and availability labels. Each value is computed
 * afresh from the itinerary's sectors, their segments and its providers, and nothing is stored
 * between calls. Several readers pick a segment by position and throw when a sectors or segments
 * list is empty, or when no segment passes a filter. Some readers skip hidden segments or return
 * sectors and others do not, so values that look alike can differ for the same itinerary.
 */
package com.draviria.android.feature.search.tracking.api

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.tracking.event.model.enums.Availability
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import com.draviria.android.feature.travelitinerary.domain.VehicleType
import com.draviria.android.shared.money.domain.CurrencyCode
import com.draviria.android.shared.money.domain.Money
import com.draviria.mobile.events.common.CarrierType
import com.draviria.mobile.events.search.itinerarydetail.ContinueButtonClickedEvent
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime

/**
 * Takes the last segment of the last sector as listed, even if it is hidden or in a return sector,
 * unlike lastArrivalPoint below. It throws NoSuchElementException if either list is empty.
 */
val TravelItinerary.arrivalTime: LocalDateTime
    get() = sectors.last().segments.last().arrival.time

val TravelItinerary.arrivalTimeUtc: Instant
    get() = sectors.last().segments.last().arrival.timeUtc

/**
 * A non-null bookingToken with exactly one provider gives KIWI, and with any other provider count
 * it gives BOTH. A null token gives META whatever the providers are.
 */
val TravelItinerary.availability: String
    get() = if (hasKiwiFlight) {
        if (providers.size == 1) {
            Availability.KIWI.value
        } else {
            Availability.BOTH.value
        }
    } else {
        Availability.META.value
    }

/**
 * Makes the same decision as availability but maps it onto the event's own enum, so the two
 * branches must stay in step.
 */
val TravelItinerary.toContinueButtonClickedEventAvailability: ContinueButtonClickedEvent.Availability
    get() = if (hasKiwiFlight) {
        if (providers.size == 1) {
            ContinueButtonClickedEvent.Availability.Kiwi
        } else {
            ContinueButtonClickedEvent.Availability.Both
        }
    } else {
        ContinueButtonClickedEvent.Availability.Meta
    }

/**
 * Counts hidden segments too, unlike toEventCarrierTypes. distinct keeps first-seen order, e.g.
 * aircraft, bus, aircraft gives [aircraft, bus].
 */
val TravelItinerary.carrierTypes: List<String>
    get() = sectors
        .flatMap { sector ->
            sector.segments.map { segment ->
                when (segment.transport.vehicleType) {
                    VehicleType.AIRCRAFT -> "aircraft"
                    VehicleType.TRAIN -> "train"
                    VehicleType.BUS -> "bus"
                }
            }
        }
        .distinct()

/**
 * Joins with the default ", " separator, e.g. "aircraft, train".
 */
val TravelItinerary.carrierTypesString: String
    get() = carrierTypes.joinToString()

/**
 * Reads index 0 of both lists, so an empty list throws IndexOutOfBoundsException, and hidden
 * segments are not skipped.
 */
val TravelItinerary.departureTime: LocalDateTime
    get() = sectors[0].segments[0].departure.time

val TravelItinerary.departureTimeUtc: Instant
    get() = sectors[0].segments[0].departure.timeUtc

/**
 * Reports the price only when a bookingToken is present, otherwise Money.Zero.
 */
val TravelItinerary.firstPartyPrice: Money
    get() = if (hasKiwiFlight) price else Money.Zero

val TravelItinerary.hasKiwiFlight: Boolean
    get() = bookingToken != null

val TravelItinerary.lastStationId: String
    get() = lastArrivalPoint().station.id

val TravelItinerary.lastCityId: String
    get() = lastArrivalPoint().city.id

val TravelItinerary.lastCountryId: String
    get() = lastArrivalPoint().country.id

// Arrival of the last visible segment in the last non-return sector.
private fun TravelItinerary.lastArrivalPoint(): TravelSegment.Point = sectors
    .last { !it.isReturn }
    .segments
    .last { !it.isHidden }.arrival

val TravelItinerary.firstStationId: String
    get() = firstDeparturePoint().station.id

val TravelItinerary.firstCityId: String
    get() = firstDeparturePoint().city.id

val TravelItinerary.firstCountryId: String
    get() = firstDeparturePoint().country.id

val TravelItinerary.providerNames: List<String>
    get() = providers.map { it.name }

/**
 * Includes hidden segments, e.g. sectors of 2 and 3 segments give 5.
 */
val TravelItinerary.segmentCount: Int
    get() = sectors
        .flatMap { sector -> sector.segments }
        .size

/**
 * Uses the first sector even if it is a return sector, but skips hidden segments. It throws
 * NoSuchElementException if every segment there is hidden.
 */
private fun TravelItinerary.firstDeparturePoint(): TravelSegment.Point {
    return sectors
        .first()
        .segments
        .first { !it.isHidden }
        .departure
}

val TravelItinerary.isTravelHack: Boolean
    get() = (travelHack.isTrueHiddenCity || travelHack.isVirtualInterlining || travelHack.isThrowAwayTicket)

/**
 * Returns the name of the lowest-priced provider, the first one on a tie, or an empty string when
 * there are no providers.
 */
fun TravelItinerary.bestProvider(): String = providers.minByOrNull { it.price }?.name ?: ""

/**
 * Only the first provider with isKiwi counts, and with none the result is 0.0 rather than null.
 */
fun TravelItinerary.kiwiPriceEur(currencyHelper: ICurrencyHelper): Double = providers.find {
    it.isKiwi
}?.price?.priceInEuro(currencyHelper)?.value?.toDouble() ?: 0.0

/**
 * Hands the amount as a Double plus the source currency code to the helper, then tags the
 * converted value as EUR.
 */
private fun Money.priceInEuro(currencyHelper: ICurrencyHelper): Money = Money(
    value = currencyHelper.convertProvidedToEuro(
        value.toDouble(),
        currency.code,
    ),
    currency = CurrencyCode("EUR")
)

/**
 * Maps one to one, keeping order and duplicates.
 */
fun List<CabinClass>.toEventCabinClasses(): List<com.draviria.mobile.events.common.CabinClass> = map { cabinClass ->
    when (cabinClass) {
        CabinClass.ECONOMY -> com.draviria.mobile.events.common.CabinClass.Economy
        CabinClass.PREMIUM_ECONOMY -> com.draviria.mobile.events.common.CabinClass.PremiumEconomy
        CabinClass.BUSINESS -> com.draviria.mobile.events.common.CabinClass.Business
        CabinClass.FIRST_CLASS -> com.draviria.mobile.events.common.CabinClass.FirstClass
    }
}

fun TravelItinerary.toEventCarrierTypes(): List<CarrierType> = sectors
    .flatMap { sector ->
        sector.segments
            .filterNot { segment -> segment.isHidden }
            .map { segment ->
                when (segment.transport.vehicleType) {
                    VehicleType.AIRCRAFT -> CarrierType.Aircraft
                    VehicleType.TRAIN -> CarrierType.Train
                    VehicleType.BUS -> CarrierType.Bus
                }
            }
    }
    .distinct()

/**
 * Collects carrier ids of visible segments only, without repeats, in first-seen order.
 */
fun TravelItinerary.toCarriers(): List<String> = sectors
    .flatMap { sector ->
        sector.segments
            .filterNot { segment -> segment.isHidden }
            .map { segment -> segment.transport.carrierId }
    }
    .distinct()

// Per sector, layovers are the visible segments minus one.
fun TravelItinerary.layoversCount(): Int = sectors.fold(0) { acc, sector ->
    val count = sector.segments.count { segment -> !segment.isHidden }

    // E.g. sectors with 3 and 1 visible segments give (3-1) + (1-1) = 2.
    acc + count - 1
}
