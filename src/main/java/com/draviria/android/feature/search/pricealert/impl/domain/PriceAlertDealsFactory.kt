/*
 * Turns the nullable deal nodes of PriceAlertDealsQuery into PriceAlert.Deal domain objects, and
 * drops any deal that can't be fully built instead of failing the whole list. createDeals is the
 * only entry point. For each deal it branches on the itinerary subtype through private getters for
 * travel type, places and dates, and through extension converters for places, carriers and
 * date-times. One-way and return itineraries run through parallel branches that mirror each other.
 * OtherItinerary is filtered out before any getter runs, so their error branches are not reached
 * from createDeals.
 */
package com.draviria.android.feature.search.pricealert.impl.domain

import com.draviria.android.feature.search.pricealert.impl.domain.usecase.CreateBookingDeepLinkUseCase
import com.draviria.android.feature.search.pricealert.impl.network.plexus.PriceAlertDealsQuery
import com.draviria.android.feature.search.pricealert.impl.network.plexus.PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Itinerary.Companion.asItineraryOneWay
import com.draviria.android.feature.search.pricealert.impl.network.plexus.PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Itinerary.Companion.asItineraryReturn
import com.draviria.android.feature.search.travelparams.api.TravelType
import java.time.OffsetDateTime
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * Holds no state besides the injected deep-link use case, which is the last thing called for each
 * deal.
 */
internal class PriceAlertDealsFactory(
    private val createBookingDeepLink: CreateBookingDeepLinkUseCase
) {

    /**
     * Output keeps input order, and an empty input or one where every deal is invalid gives an
     * empty list. A deal needs an itinerary of a known subtype, a formatted price, an origin, a
     * destination, a departure date and a deep link. Its return date and carriers may be missing.
     */
    fun createDeals(plexusDeals: List<PriceAlertDealsQuery.Data.PriceAlertNode.Deal?>): List<PriceAlert.Deal> {
        return plexusDeals.mapNotNull { plexusDeal ->
            plexusDeal?.let { deal ->
                val itinerary = deal.itinerary ?: return@mapNotNull null
                // This check must stay ahead of the getters below, because each of them calls
                // error() for OtherItinerary and would throw instead of skipping the deal.
                if (itinerary is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.OtherItinerary) return@mapNotNull null
                val price = deal.price?.formattedValue ?: return@mapNotNull null
                // Named arguments are evaluated in the order written, so createBookingDeepLink
                // runs only after origin, destination and departure date have all resolved. For
                // example, a deal whose destination converts to null returns from mapNotNull
                // before the use case is called.
                PriceAlert.Deal(
                    id = deal.id,
                    travelType = getTravelType(itinerary),
                    origin = getOrigin(itinerary) ?: return@mapNotNull null,
                    destination = getDestination(itinerary) ?: return@mapNotNull null,
                    itinerary = itinerary.convert(),
                    departureDate = getDepartureDate(itinerary) ?: return@mapNotNull null,
                    returnDate = getReturnDate(itinerary),
                    formattedPrice = price,
                    bookingDeepLink = createBookingDeepLink(deal.bookingDeeplink) ?: return@mapNotNull null
                )
            }
        }
    }

    /**
     * The travel type comes only from the itinerary subtype, not from whether a return date is
     * present.
     */
    private fun getTravelType(value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Itinerary): TravelType {
        return when (value) {
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary -> TravelType.ONE_WAY
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary -> TravelType.RETURN
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.OtherItinerary -> error("Unknown itinerary type")
        }
    }

    private fun getOrigin(value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Itinerary): PriceAlert.Place? {
        return when (value) {
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary -> {
                // A null from asItineraryOneWay, a missing origin or an incomplete place all give
                // null here, and createDeals then drops the deal.
                value.asItineraryOneWay()?.origin?.convertOneWayOrigin()
            }
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary -> {
                value.asItineraryReturn()?.origin?.convertReturnOrigin()
            }
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.OtherItinerary -> error("Unknown itinerary type")
        }
    }

    private fun getDestination(value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Itinerary): PriceAlert.Place? {
        return when (value) {
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary -> {
                value.asItineraryOneWay()?.destination?.convertOneWayDestination()
            }
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary -> {
                value.asItineraryReturn()?.destination?.convertReturnDestination()
            }
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.OtherItinerary -> error("Unknown itinerary type")
        }
    }

    /**
     * Reads the local part of the departure time, so the date is the one at the itinerary's own
     * offset. A null at any step in the chain drops the deal.
     */
    private fun getDepartureDate(value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Itinerary): LocalDate? {
        return when (value) {
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary -> {
                value.asItineraryOneWay()?.departureDate?.local?.convertToLocalDate()
            }
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary -> {
                value.asItineraryReturn()?.departureDate?.local?.convertToLocalDate()
            }
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.OtherItinerary -> error("Unknown itinerary type")
        }
    }

    /**
     * Both subtypes expose returnDate. A null here is kept as a null returnDate and does not drop
     * the deal.
     */
    private fun getReturnDate(value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Itinerary): LocalDate? {
        return when (value) {
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary -> {
                value.asItineraryOneWay()?.returnDate?.local?.convertToLocalDate()
            }
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary -> {
                value.asItineraryReturn()?.returnDate?.local?.convertToLocalDate()
            }
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.OtherItinerary -> error("Unknown itinerary type")
        }
    }

    /**
     * All four place converters follow one rule: if any field is missing, the result is null
     * rather than a partly filled Place. The `city.code` read depends on the smart cast from the
     * `city?.name` line above, so those two lines must stay in this order.
     */
    private fun PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Origin.convertOneWayOrigin(): PriceAlert.Place? {
        return PriceAlert.Place(
            name = city?.name ?: return null,
            cityId = city.code ?: return null,
            countryId = country?.code ?: return null,
            code = code ?: return null
        )
    }

    private fun PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Origin.convertReturnOrigin(): PriceAlert.Place? {
        return PriceAlert.Place(
            name = city?.name ?: return null,
            cityId = city.code ?: return null,
            countryId = country?.code ?: return null,
            code = code ?: return null
        )
    }

    private fun PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Destination.convertOneWayDestination(): PriceAlert.Place? {
        return PriceAlert.Place(
            name = city?.name ?: return null,
            cityId = city.code ?: return null,
            countryId = country?.code ?: return null,
            code = code ?: return null
        )
    }

    private fun PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Destination.convertReturnDestination(): PriceAlert.Place? {
        return PriceAlert.Place(
            name = city?.name ?: return null,
            cityId = city.code ?: return null,
            countryId = country?.code ?: return null,
            code = code ?: return null
        )
    }

    /**
     * A missing carriers list becomes an empty list rather than dropping the deal.
     */
    private fun PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Itinerary.convert(): PriceAlert.Itinerary {
        return when (this) {
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary -> {
                PriceAlert.Itinerary(
                    carriers = carriers?.convertOneWayCarriers().orEmpty(),
                    sectors = emptyList()
                )
            }
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary -> {
                // For a return itinerary too, every carrier goes into `carriers`, and `sectors` is
                // always empty.
                PriceAlert.Itinerary(
                    carriers = carriers?.convertReturnCarriers().orEmpty(),
                    sectors = emptyList()
                )
            }
            is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.OtherItinerary -> error("Unknown itinerary type")
        }
    }

    /**
     * Each carrier is judged on its own: one missing code or name, or one whose type string
     * matches no CarrierType constant name exactly, is left out while the deal stays. runCatching
     * turns the exception that valueOf throws for an unmatched name into null.
     */
    private fun List<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Carrier?>.convertOneWayCarriers(): List<PriceAlert.Carrier> {
        return mapNotNull { carrier ->
            carrier?.let {
                PriceAlert.Carrier(
                    code = carrier.code ?: return@mapNotNull null,
                    name = carrier.name ?: return@mapNotNull null,
                    type = runCatching { CarrierType.valueOf(carrier.type.toString()) }.getOrNull() ?: return@mapNotNull null
                )
            }
        }
    }

    /**
     * Mirrors convertOneWayCarriers for return itineraries, so a change to the carrier rules has
     * to be made in both.
     */
    private fun List<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Carrier?>.convertReturnCarriers(): List<PriceAlert.Carrier> {
        return mapNotNull { carrier ->
            carrier?.let {
                PriceAlert.Carrier(
                    code = carrier.code ?: return@mapNotNull null,
                    name = carrier.name ?: return@mapNotNull null,
                    type = runCatching { CarrierType.valueOf(carrier.type.toString()) }.getOrNull() ?: return@mapNotNull null
                )
            }
        }
    }

    // Keeps the local date as seen at the given offset.
    private fun OffsetDateTime.convertToLocalDate(): LocalDate {
        // Converts from java.time to kotlinx.datetime by formatting the offset-free LocalDateTime
        // as ISO text and parsing it back, then keeps only its date. For example, 01:00 at +03:00
        // keeps its own calendar day rather than becoming the previous day in UTC.
        return LocalDateTime.parse(toLocalDateTime().toString()).date
    }
}
