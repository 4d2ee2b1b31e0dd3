/*
 * Turns a stored IBooking into the list-level Booking model, with from() as the only entry point.
 * Each route of every flight is rebuilt into a Segment and grouped by sector index in mapSectors.
 * Each Segment's waypoints carry a fixed-offset DateTime built from local and UTC seconds. Hidden
 * segments are dropped before the departure and return times, origin, destination and itinerary
 * type are derived. The trip type compares the preferences' forced timestamp with the latest
 * non-hidden arrival, and each time getter rebuilds the whole segment list on its own.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.db.mapper

import com.draviria.android.feature.mmb.base.api.storage.IMmbBasePreferences
import com.draviria.android.feature.mmb.bookingdetail.api.isTrueHiddenCities
import com.draviria.android.feature.mmb.bookingdetail.api.mapHidingReason
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.Sector
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment.Carrier
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment.CombinationId
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment.Segment
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment.TicketNumbers
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment.Waypoint
import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking
import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking.Itinerary
import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking.Itinerary.Place
import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking.TripType
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.feature.realm.api.domain.deprecated.ICarrier
import com.draviria.android.feature.realm.api.domain.deprecated.IDepartureArrival
import com.draviria.android.feature.realm.api.domain.deprecated.IOperatingCarrier
import com.draviria.android.feature.realm.api.domain.deprecated.IRoute
import com.draviria.android.shared.utils.datetime.fromEpochLocalMilliseconds
import com.draviria.android.extension.convertSecondsToMillis
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The preferences are read only to obtain the current time for the trip type.
 */
internal class SingleBookingMapper(
    private val preferences: IMmbBasePreferences
) {

    /**
     * A null authToken becomes an empty string, while the id is copied as is.
     */
    fun from(source: IBooking): Booking = source.run {
        Booking(
            id = id,
            authToken = authToken.orEmpty(),
            displayStatus = mapDisplayStatus(this),
            itinerary = mapItinerary(booking = this),
            tripType = mapTripType(this)
        )
    }

    /**
     * This is a getter, so the value is read from preferences on every access, and mapTripType
     * treats it as epoch milliseconds.
     */
    private val currentTime get() = preferences.forcedTimestamp

    /**
     * The booking is Past only when the current instant is strictly after the latest non-hidden
     * arrival, so an instant equal to that arrival still gives Future.
     */
    private fun mapTripType(booking: IBooking) =
        if (booking.hasHappenedBefore(Instant.fromEpochMilliseconds(currentTime))) {
            TripType.Past
        } else {
            TripType.Future
        }

    /**
     * The non-hidden segments are computed once here and shared by origin, destination and type,
     * while the four time getters rebuild their own lists.
     */
    private fun mapItinerary(booking: IBooking): Itinerary = with(mapNonHiddenSegments(booking)) {
        Itinerary(
            departureAt = booking.getDepartureAt(),
            localDepartureAt = booking.getLocalDepartureAt(),
            returnAt = booking.getReturnAt(),
            localReturnAt = booking.getLocalReturnAt(),
            origin = mapOrigin(this@with),
            destination = mapDestination(booking, this@with),
            type = mapItineraryType(this@with)
        )
    }

    /**
     * At least one non-hidden segment is required, because first() on an empty list throws
     * NoSuchElementException.
     */
    private fun mapOrigin(segments: List<Segment>) = mapWayPoint(segments.first().departure)

    /**
     * The destination is the arrival of the last non-return segment. For A→B, B→C and returns C→B,
     * B→A it is C. If every segment is a return, it falls back to the last non-hidden segment of
     * the first sector in groupBy order.
     */
    private fun mapDestination(booking: IBooking, segments: List<Segment>) = mapWayPoint(
        waypoint = (segments.findLast { !it.flags.isReturn }
            ?: mapSectors(booking).first().nonHiddenSegments.last())
            .arrival
    )

    /**
     * The airport code is always set to an empty string, and the waypoint's stationId is not
     * carried over.
     */
    private fun mapWayPoint(waypoint: Waypoint) = with(waypoint) {
        Place(
            cityId = cityId,
            cityName = cityName,
            airportCode = ""
        )
    }

    /**
     * Gives the earliest departure instant among non-hidden segments, and min() throws when there
     * are none.
     */
    private fun IBooking.getDepartureAt() = mapSegments(this)
        .filterNot { it.isHidden }
        .map { Instant.fromEpochMilliseconds(it.departure.time.millis) }
        .min()

    private fun IBooking.getReturnAt() = mapSegments(this)
        .filterNot { it.isHidden }
        .map { Instant.fromEpochMilliseconds(it.arrival.time.millis) }
        .max()

    /**
     * Adds the zone offset at that instant to the UTC millis to get wall-clock millis, so 10:00
     * UTC at +02:00 gives 12:00 local. The minimum is taken over local values, so it can come from
     * a different segment than getDepartureAt when offsets differ.
     */
    private fun IBooking.getLocalDepartureAt() = mapSegments(this)
        .filterNot { it.isHidden }
        .map { LocalDateTime.fromEpochLocalMilliseconds(it.departure.time.let { t -> t.millis + t.zone.getOffset(t.millis) }) }
        .min()

    private fun IBooking.getLocalReturnAt() = mapSegments(this)
        .filterNot { it.isHidden }
        .map { LocalDateTime.fromEpochLocalMilliseconds(it.arrival.time.let { t -> t.millis + t.zone.getOffset(t.millis) }) }
        .max()

    /**
     * Compares against the latest arrival instant, so a trip still in progress counts as not yet
     * happened.
     */
    private fun IBooking.hasHappenedBefore(time: Instant) = time > getReturnAt()

    /**
     * A stored value that matches no realmValue, including null, makes find return null, which
     * falls to Unknown.
     */
    private fun mapDisplayStatus(booking: IBooking) = when (
        IBooking.DisplayStatus.values().find { it.realmValue == booking.displayStatus }
    ) {
        IBooking.DisplayStatus.TRAVELED -> Booking.DisplayStatus.Traveled
        IBooking.DisplayStatus.PROCESSING -> Booking.DisplayStatus.Processing
        IBooking.DisplayStatus.CHANGE_IN_PROGRESS -> Booking.DisplayStatus.ChangeInProgress
        IBooking.DisplayStatus.CONFIRMED -> Booking.DisplayStatus.Confirmed
        IBooking.DisplayStatus.REFUNDED -> Booking.DisplayStatus.Refunded
        IBooking.DisplayStatus.REFUNDING -> Booking.DisplayStatus.Refunding
        IBooking.DisplayStatus.LOCKED -> Booking.DisplayStatus.Locked
        IBooking.DisplayStatus.CANCELLED -> Booking.DisplayStatus.Cancelled
        IBooking.DisplayStatus.NOT_BOOKED -> Booking.DisplayStatus.NotBooked
        else -> Booking.DisplayStatus.Unknown
    }

    /**
     * Routes from all flights are flattened and grouped by sectorIndex. groupBy keeps keys in
     * first-appearance order and routes in their original order within each sector. Ticket numbers
     * are looked up separately for every route.
     */
    private fun mapSectors(booking: IBooking) =
        booking
            .flightsList
            .flatMap { it.routesList }
            .groupBy { route -> route.sectorIndex }
            .map { (sectorIndex, routes) ->
                Sector(
                    index = sectorIndex,
                    segments = routes.map { route ->
                        route.toSegment(booking, getTicketsNumbersByRouteId(booking, route.routeId))
                    }
                )
            }

    private fun mapSegments(booking: IBooking) = mapSectors(booking).flatMap { it.segments }

    private fun mapNonHiddenSegments(booking: IBooking): List<Segment> = mapSegments(booking).filterNot { it.isHidden }

    /**
     * A return segment takes precedence over the count. Two segments with one return give Return,
     * three non-return segments give MultiCity, and a single segment gives OneWay.
     */
    private fun mapItineraryType(segments: List<Segment>) = when {
        segments.any { it.flags.isReturn } -> Booking.Itinerary.Type.Return
        segments.size > 1 -> Booking.Itinerary.Type.MultiCity
        else -> Booking.Itinerary.Type.OneWay
    }

    /**
     * Flags are derived against the whole booking, because the hidden-city checks look at sibling
     * routes in the same combination.
     */
    private fun IRoute.toSegment(
        booking: IBooking,
        ticketsNumbers: List<TicketNumbers>
    ) = Segment(
        routeId = routeId,
        carrierSegmentCode = carrierSegmentCode,
        departure = departure.toWaypoint(),
        arrival = arrival.toWaypoint(),
        carrier = airline.mapCarrier(),
        operatingCarrier = operatingAirline?.mapCarrier(),
        vehicle = mapVehicle(),
        hidingReason = mapHidingReason(),
        combinationId = combinationId?.let { CombinationId(it.toInt()) },
        flags = mapFlags(booking),
        departureDelay = departure.departureDelay,
        fareCategory = fareCategory.orEmpty(),
        ticketsNumbers = ticketsNumbers
    )

    /**
     * Both timestamps pass through convertSecondsToMillis before the offset is derived. A local
     * time of 12:00 with a UTC time of 10:00 yields an offset of +7,200,000 ms.
     */
    private fun IDepartureArrival.toWaypoint() = Waypoint(
        stationId = stationId,
        cityId = cityId,
        countryId = countryId,
        cityName = localizedCityName,
        terminal = terminal,
        gate = gate,
        dateTime = constructTime(this.time.convertSecondsToMillis(), this.timeUtc.convertSecondsToMillis())
    )

    // The zone offset is the difference between the local and the UTC timestamp.
    private fun constructTime(timestamp: Long, timestampUtc: Long) = DateTime(
        timestampUtc,
        DateTimeZone.forOffsetMillis((timestamp - timestampUtc).toInt())
    )

    /**
     * A missing journey or list yields an empty list, and null passenger lists are skipped.
     * Matching uses ==, so a null routeId matches passengers whose route or route id is null.
     */
    private fun getTicketsNumbersByRouteId(booking: IBooking, routeId: String?) =
        booking.journey?.reservationDetailsList
            ?.flatMap { it.passengerReservationDetailList ?: emptyList() }
            ?.filter { passenger -> passenger.route?.routeId == routeId }
            ?.map { passenger ->
                TicketNumbers(
                    passengerId = passenger.passengerId,
                    eTicketNumber = passenger.eTicketNumber,
                    reservationNumber = passenger.reservationNumber
                )
            }
            ?: emptyList()

    /**
     * Matching is exact and case-sensitive, so any other spelling maps to Unknown.
     */
    private fun IRoute.mapVehicle() = when (vehicleType) {
        "aircraft" -> Segment.Vehicle.Aircraft
        "bus" -> Segment.Vehicle.Bus
        "train" -> Segment.Vehicle.Train
        else -> Segment.Vehicle.Unknown
    }

    /**
     * The e-ticket upload flag is taken from cardCopyEticketRequired on the marketing carrier.
     */
    private fun ICarrier.mapCarrier() = Carrier(
        code = iata,
        name = name,
        isEticketUploadRequired = cardCopyEticketRequired
    )

    /**
     * The operating carrier is dropped unless both iata and name are present, and its upload flag
     * is always false.
     */
    private fun IOperatingCarrier.mapCarrier(): Carrier? {
        val iata = iata ?: return null
        val name = name ?: return null

        return Carrier(
            code = iata,
            name = name,
            isEticketUploadRequired = false
        )
    }

    /**
     * Both hidden-city flags scan every route of the booking each time a segment is built.
     */
    private fun IRoute.mapFlags(booking: IBooking) = Segment.Flags(
        isReturn = isReturnRoute,
        isSelfTransfer = isSelfTransfer,
        isBagsRecheckRequired = bagsRecheckRequired,
        isInCombinationWithHiddenCity = isInCombinationWithTrueHiddenCity(this, booking),
        isLastSegmentBeforeHiddenCity = isSegmentLastBeforeTrueHiddenCity(this, booking)
    )

    /**
     * A route without a combinationId is never in such a combination. Otherwise the group includes
     * this route itself, and any member marked as a true hidden city makes the result true. The
     * filter's lambda parameter shadows the route argument.
     */
    private fun isInCombinationWithTrueHiddenCity(route: IRoute, booking: IBooking): Boolean {
        val combinationId = route.combinationId ?: return false

        val groupedSegmentsInCombination = booking.flightsList.flatMap { flight -> flight.routesList }.filter { route ->
            route.combinationId?.toInt() == combinationId
        }

        if (groupedSegmentsInCombination.isEmpty()) {
            return false
        }

        return groupedSegmentsInCombination.any { it.isTrueHiddenCities() }
    }

    /**
     * Routes are compared by raw combinationId, in flight order and then route order. A null
     * combinationId gives an empty group, so indexOfFirst returns -1 and the result is false.
     */
    private fun isSegmentLastBeforeTrueHiddenCity(route: IRoute, booking: IBooking): Boolean {
        val flights = booking.flightsList.flatMap { it.routesList }
        val groupedSegmentsInCombination = flights.takeIf { route.combinationId != null }
            ?.filter { it.combinationId == route.combinationId }
            .orEmpty()

        val index = groupedSegmentsInCombination.indexOfFirst { it.routeId == route.routeId }
        if (index == -1) return false

        val nextIndex = index + 1
        // The result is true only when the immediately following route in the same combination is
        // a true hidden city, and the last route in a group gets null from getOrNull and so false.
        return groupedSegmentsInCombination.getOrNull(nextIndex)?.isTrueHiddenCities() == true
    }
}
