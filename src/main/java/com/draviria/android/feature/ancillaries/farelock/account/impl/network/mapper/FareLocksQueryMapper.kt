/*
 * Turns a fare-lock GraphQL query response into one domain page of fare locks, or null when the
 * page cannot be built. convert follows the viewer to the user's fareLocks and maps each edge node
 * through mapNodeToEntity. mapNodeToEntity checks the required fields and hands the status to
 * FareLocksStatusMapper, the prices to the Money extensions and the itinerary to mapItinerary.
 * mapItinerary reads the fields every itinerary shares, then picks a builder by subtype. Inside
 * inline lambdas, `return null` leaves the enclosing function, so one missing field can void a
 * whole itinerary, node or page.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.network.mapper

import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLock
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockId
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockItinerary
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLocksListPage
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.InternalFareLockId
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.FareLockQuery
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.FareLockQuery.Data.Viewer.Companion.asUser
import com.draviria.android.shared.money.domain.CurrencyCode
import com.draviria.android.shared.money.domain.Money

import java.time.OffsetDateTime

import kotlin.time.Duration

import kotlinx.collections.immutable.toPersistentList

class FareLocksQueryMapper(private val fareLocksStatusMapper: FareLocksStatusMapper) {

    /**
     * Returns null if the viewer is not a user, fareLocks or edges is missing, or any node fails.
     * An empty edge list gives an empty page that still carries the paging info.
     */
    fun convert(data: FareLockQuery.Data): FareLocksListPage? {
        data.viewer?.asUser()?.fareLocks?.let { fareLocks ->
            val edges = fareLocks.edges?.map { it?.node }?.filterNotNull()

            if (edges != null) {
                // A single node that cannot be mapped invalidates the whole page
                val fareLocksList = edges.map { mapNodeToEntity(it) ?: return null }

                // The cursor and hasNextPage are copied as-is from pageInfo, so paging continues
                // from the server's cursor even though edges without a node were dropped.
                return FareLocksListPage(
                    fareLocks = fareLocksList,
                    endCursor = fareLocks.pageInfo.endCursor,
                    hasNextPage = fareLocks.pageInfo.hasNextPage
                )
            }
        }
        return null
    }

    /**
     * Returns null unless the id, status, passenger counts, booking token, both prices, validTo,
     * duration and itinerary are all present and mappable. invoiceUrl and redemptionLink may stay
     * null.
     */
    private fun mapNodeToEntity(data: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node): FareLock? {
        // These explicit checks let the lines below use fareLockId and status as non-null through
        // smart casts.
        if (data.fareLockId == null) return null
        if (data.status == null) return null

        val fareLockId = FareLockId(data.fareLockId)
        val fareLockInternalId = InternalFareLockId(data.id)
        // A status with no domain equivalent maps to null, which drops this node.
        val status = fareLocksStatusMapper.fromGraphql(data.status) ?: return null
        val invoiceUrl = data.invoiceUrl
        val checkoutId = data.redemptionLink

        // Only the passenger object is required. Its individual counts fall back to zero in
        // mapNumberOfPassengers.
        val passengers = data.numberOfPassengers?.let { mapNumberOfPassengers(it) } ?: return null
        val bookingToken = data.bookingToken ?: return null
        val bookingPrice = data.bookingPrice?.convertBookingPrice() ?: return null
        val currentPrice = data.price?.convertFareLockPrice() ?: return null
        val validTo = data.validTo ?: return null
        // Duration.parse accepts strings such as "PT72H". Any other string makes it throw
        // IllegalArgumentException, which is not caught here and leaves convert.
        val validityDuration = data.validityDuration?.let { duration -> Duration.parse(duration) } ?: return null

        val itinerary = data.itinerary?.mapItinerary() ?: return null

        // The arguments are positional, so their order must match FareLock's parameter order.
        return FareLock(
            fareLockInternalId,
            fareLockId,
            status,
            bookingPrice,
            bookingToken,
            currentPrice,
            passengers,
            invoiceUrl,
            checkoutId,
            validTo,
            validityDuration,
            itinerary
        )
    }

    /**
     * Price and BookingPrice are separate generated types, so the same conversion appears twice. A
     * missing amount or currency code returns null before Money is built.
     */
    private fun FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price.convertFareLockPrice(): Money? {
        return Money(
            (amount ?: return null).toDouble(),
            currency = CurrencyCode(currency?.code ?: return null)
        )
    }

    private fun FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice.convertBookingPrice(): Money? {
        return Money(
            (amount ?: return null).toDouble(),
            currency = CurrencyCode(currency?.code ?: return null)
        )
    }

    /**
     * Missing counts become zero. For example, adult=2, child=null, infant=null gives 2, 0, 0.
     */
    private fun mapNumberOfPassengers(
        numberOfPassengers: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.NumberOfPassengers
    ): PassengerCounts {
        return PassengerCounts(
            adultCount = numberOfPassengers.adult ?: 0,
            childCount = numberOfPassengers.child ?: 0,
            infantCount = numberOfPassengers.infant ?: 0
        )
    }

    /**
     * The departure date, origin city and destination city are required for every subtype. The
     * when has no else branch, so it covers each subtype explicitly, and the unrecognised
     * OtherItinerary yields null.
     */
    private fun FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Itinerary.mapItinerary(): FareLockItinerary? {
        val departureDate = departureDate?.local ?: return null
        val origin = origin?.city?.name?.let { FareLockItinerary.Place(it) } ?: return null
        val destination = destination?.city?.name?.let { FareLockItinerary.Place(it) } ?: return null

        return when (this) {
            is FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary ->
                convertMultiCityItinerary(origin, destination, departureDate, this)
            is FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary ->
                convertNomadItinerary(origin, destination, departureDate, this)
            is FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryOneWayItinerary ->
                convertOneWayItinerary(origin, destination, departureDate)
            is FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary ->
                convertReturnItinerary(origin, destination, departureDate, this)
            is FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.OtherItinerary -> null
        }
    }

    /**
     * Needs nothing beyond the shared fields, so unlike the other builders it cannot fail.
     */
    private fun convertOneWayItinerary(
        origin: FareLockItinerary.Place,
        destination: FareLockItinerary.Place,
        departureDate: OffsetDateTime
    ): FareLockItinerary.OneWayItinerary {
        return FareLockItinerary.OneWayItinerary(
            origin = origin,
            destination = destination,
            departureDate = departureDate
        )
    }

    private fun convertReturnItinerary(
        origin: FareLockItinerary.Place,
        destination: FareLockItinerary.Place,
        departureDate: OffsetDateTime,
        itinerary: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary
    ): FareLockItinerary.ReturnItinerary? {
        // A return trip without a local return date cannot be represented, so the node is dropped.
        val returnDate = itinerary.returnDate?.local ?: return null

        return FareLockItinerary.ReturnItinerary(
            origin = origin,
            destination = destination,
            departureDate = departureDate,
            returnDate = returnDate
        )
    }

    private fun convertMultiCityItinerary(
        origin: FareLockItinerary.Place,
        destination: FareLockItinerary.Place,
        departureDate: OffsetDateTime,
        itinerary: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryMulticityItinerary
    ): FareLockItinerary.MultiCityItinerary? {
        val returnDate = itinerary.returnDate?.local ?: return null
        // Takes the destination city of every segment edge, in order, and flattens across sectors.
        // For example, sectors [A→B, B→C] and [C→A] give [B, C, A]. A null sector, segments list,
        // edge or city name returns null from the whole function.
        val transferPlaces = itinerary.sectors?.map { it?.segments }?.flatMap { segments ->
            val cities = segments?.edges?.map { edge -> edge?.node?.destination?.city?.name } ?: return null

            cities.map { city ->
                city?.let { FareLockItinerary.Place(city) } ?: return null
            }
        }

        return FareLockItinerary.MultiCityItinerary(
            origin = origin,
            destination = destination,
            departureDate = departureDate,
            returnDate = returnDate,
            destinations = transferPlaces?.toPersistentList() ?: return null
        )
    }

    /**
     * Uses the same rules as convertMultiCityItinerary, but builds a NomadItinerary.
     */
    private fun convertNomadItinerary(
        origin: FareLockItinerary.Place,
        destination: FareLockItinerary.Place,
        departureDate: OffsetDateTime,
        itinerary: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryNomadItinerary
    ): FareLockItinerary.NomadItinerary? {
        val returnDate = itinerary.returnDate?.local ?: return null
        val transferPlaces = itinerary.sectors?.map { it?.segments }?.flatMap { segments ->
            val cities = segments?.edges?.map { edge -> edge?.node?.destination?.city?.name } ?: return null

            cities.map { city ->
                city?.let { FareLockItinerary.Place(city) } ?: return null
            }
        }

        return FareLockItinerary.NomadItinerary(
            origin = origin,
            destination = destination,
            departureDate = departureDate,
            returnDate = returnDate,
            destinations = transferPlaces?.toPersistentList() ?: return null
        )
    }
}
