/*
 * Converts a stored booking record into an Itinerary, throwing instead of returning partial data.
 * from() takes every route of every flight, groups the routes by sector index into Sectors, and
 * turns each route into a Segment. Each Segment gets waypoints, carriers, vehicle, flags and the
 * ticket numbers whose route id matches. It then picks the itinerary type and rejects results
 * where every segment is hidden. The two flag helpers rescan all of the booking's routes for each
 * segment, so the work grows with the square of the route count.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common

import com.draviria.android.feature.mmb.bookingdetail.api.db.mapper.exception.ItineraryMappingException
import com.draviria.android.feature.mmb.bookingdetail.api.isTrueHiddenCities
import com.draviria.android.feature.mmb.bookingdetail.api.mapHidingReason
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.Itinerary
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.Sector
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment.Carrier
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment.CombinationId
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment.Segment
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment.TicketNumbers
import com.draviria.android.feature.mmb.bookingdetail.api.model.common.segment.Waypoint
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.feature.realm.api.domain.deprecated.ICarrier
import com.draviria.android.feature.realm.api.domain.deprecated.IDepartureArrival
import com.draviria.android.feature.realm.api.domain.deprecated.IOperatingCarrier
import com.draviria.android.feature.realm.api.domain.deprecated.IRoute
import com.draviria.android.extension.convertSecondsToMillis
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal class ItineraryMapper {

    /**
     * Sectors are checked for emptiness before the type is derived, and segment validation runs on
     * the built Itinerary. The change-allowed argument is true only when a journey exists and
     * allows it, so a null journey gives false.
     */
    fun from(source: IBooking): Itinerary {
        val sectors = mapSectors(source)
        if (sectors.isEmpty()) {
            throw ItineraryMappingException(
                "Mapping of Itinerary ${source.id} from Realm resulted in empty Sector List: ${source.flightsList}"
            )
        }
        return Itinerary(sectors = sectors, type = mapItineraryType(sectors), source.journey?.allowedToChangeItinerary == true).also {
            validateSegments(source.id, it.segments)
        }
    }

    /**
     * Throws only when every segment is hidden, so one visible segment is enough to pass; because
     * all() is true on an empty list, an empty segment list also throws.
     */
    private fun validateSegments(bookingId: Int, segments: List<Segment>) {
        if (segments.all { it.isHidden() }) {
            throw ItineraryMappingException(
                "Mapping of Itinerary $bookingId from Realm resulted in hidden Segments only: $segments"
            )
        }
    }

    /**
     * Null flights and null routes are dropped, and routes from different flights that share a
     * sectorIndex merge into one Sector. groupBy keeps the order in which indexes and routes first
     * appear; for example, routes with indexes 0, 0, 1 give two sectors holding two and one
     * segments.
     */
    private fun mapSectors(booking: IBooking): List<Sector> =
        booking.flightsList.orEmpty().filterNotNull()
            .flatMap { it.routesList.orEmpty().filterNotNull() }
            .groupBy { it.sectorIndex }
            .map { (sectorIndex, segments) ->
                Sector(
                    index = sectorIndex,
                    segments = segments.map { toSegment(it, booking, booking.getTicketsNumbersByRouteId(it.routeId)) }
                ).also {
                    if (it.segments.isEmpty()) {
                        throw ItineraryMappingException(
                            "Mapping of Itinerary from Realm resulted in empty Segment List: $sectorIndex=$segments"
                        )
                    }
                }
            }

    /**
     * A return flag outranks the sector count, so any return segment makes the itinerary Return
     * even with several sectors. Otherwise three sectors give Multicity and one gives OneWay.
     */
    private fun mapItineraryType(sectors: List<Sector>): Itinerary.Type {
        if (sectors.flatMap { it.segments }.any { it.flags.isReturn }) return Itinerary.Type.Return
        if (sectors.count() > 1) return Itinerary.Type.Multicity
        return Itinerary.Type.OneWay
    }

    /**
     * Departure, arrival and airline must be present, and a null in any of them throws
     * NullPointerException through !!. The operating carrier may be null, and missing strings
     * become empty. The departure delay is read from the departure waypoint.
     */
    private fun toSegment(route: IRoute, booking: IBooking, ticketsNumbers: List<TicketNumbers>): Segment = Segment(
        id = route.routeId.orEmpty(),
        carrierSegmentCode = route.carrierSegmentCode.orEmpty(),
        departure = route.departure!!.toWaypoint(),
        arrival = route.arrival!!.toWaypoint(),
        carrier = route.airline!!.mapCarrier(),
        operatingCarrier = route.operatingAirline?.mapCarrier(),
        vehicle = route.mapVehicle(),
        hidingReason = route.mapHidingReason(),
        combinationId = route.combinationId?.let { CombinationId(it.toInt()) },
        flags = route.mapFlags(booking),
        departureDelay = route.departure!!.departureDelay,
        fareCategory = route.fareCategory.orEmpty(),
        ticketsNumbers = ticketsNumbers
    )

    /**
     * Local and UTC times are stored in seconds and converted to milliseconds before the zone is
     * rebuilt.
     */
    private fun IDepartureArrival.toWaypoint(): Waypoint = Waypoint(
        stationId = stationId.orEmpty(),
        cityId = cityId.orEmpty(),
        countryId = countryId.orEmpty(),
        cityName = localizedCityName.orEmpty(),
        terminal = terminal.orEmpty(),
        gate = gate.orEmpty(),
        time = constructTime(time.convertSecondsToMillis(), timeUtc.convertSecondsToMillis())
    )

    // The zone offset is derived from the difference between local and UTC timestamps.
    private fun constructTime(timestamp: Long, timestampUtc: Long): DateTime {
        // Worked example: a local time of 1,700,003,600,000 ms and a UTC time of 1,700,000,000,000
        // ms give an offset of 3,600,000 ms, which is +01:00.
        val offsetMills = timestamp.minus(timestampUtc).toInt()
        // Joda rejects offsets beyond ±23:59:59.999 with IllegalArgumentException.
        val timeZone = DateTimeZone.forOffsetMillis(offsetMills)
        // The instant is the UTC timestamp and the zone only shifts its local fields, so the local
        // fields show the stored local time.
        return DateTime(timestampUtc, timeZone)
    }

    /**
     * Collects non-null passenger reservation details across the journey and keeps those whose
     * route id equals routeId, giving one TicketNumbers per match. A null journey or list yields
     * an empty list, and a null routeId matches details whose route or route id is null.
     */
    private fun IBooking.getTicketsNumbersByRouteId(routeId: String?): List<TicketNumbers> {
        return this.journey?.reservationDetailsList
            ?.flatMap { it?.passengerReservationDetailList.orEmpty().filterNotNull() }
            ?.filter { it.route?.routeId == routeId }
            ?.map {
                TicketNumbers(
                    passengerId = it.passengerId,
                    eTicketNumber = it.eTicketNumber,
                    reservationNumber = it.reservationNumber
                )
            }.orEmpty()
    }

    /**
     * Matching is exact and case-sensitive, and any other value, null included, becomes Unknown.
     */
    private fun IRoute.mapVehicle(): Segment.Vehicle = when (vehicleType) {
        "aircraft" -> Segment.Vehicle.Aircraft
        "bus" -> Segment.Vehicle.Bus
        "train" -> Segment.Vehicle.Train
        else -> Segment.Vehicle.Unknown
    }

    private fun ICarrier.mapCarrier() = Carrier(
        iata = iata.orEmpty(),
        name = name.orEmpty(),
        isAirlineCheckInRequired = cardCopyEticketRequired
    )

    /**
     * An operating carrier is built only when both iata and name are present, and its check-in
     * flag is always false.
     */
    private fun IOperatingCarrier.mapCarrier(): Carrier? {
        return iata?.let { iata ->
            name?.let { name ->
                Carrier(
                    iata = iata,
                    name = name,
                    isAirlineCheckInRequired = false
                )
            }
        }
    }

    private fun IRoute.mapFlags(booking: IBooking) = Segment.Flags(
        isReturn = isReturnRoute,
        isSelfTransfer = isSelfTransfer,
        isBagsRecheckRequired = bagsRecheckRequired,
        isInCombinationWithHiddenSegment = isInCombinationWithTrueHiddenCity(booking),
        isLastBeforeHiddenSegment = isSegmentLastBeforeTrueHiddenCity(booking)
    )

    /**
     * Searches all of the booking's routes, including this route itself, for those sharing its
     * combination id. The result is true if any of them is a true hidden city, so a hidden route
     * in a combination flags itself. A route with no combination id returns false.
     */
    private fun IRoute.isInCombinationWithTrueHiddenCity(booking: IBooking): Boolean {
        val originSegmentCombinationId = combinationId ?: return false
        val segmentsForThisCombinationId = booking.flightsList.orEmpty().filterNotNull().flatMap { it.routesList.orEmpty().filterNotNull() }.filter { candidate ->
            candidate.combinationId == originSegmentCombinationId
        }
        if (segmentsForThisCombinationId.isEmpty()) return false
        return segmentsForThisCombinationId.any {
            it.isTrueHiddenCities
        }
    }

    /**
     * Among the routes sharing this combination id, in booking order, finds the first one with
     * this routeId and checks whether the very next route is a true hidden city. For combination
     * routes A then hidden B, A gives true and B gives false because nothing follows it. A null
     * combination id leaves the list empty, so the index is -1 and the result is false.
     */
    private fun IRoute.isSegmentLastBeforeTrueHiddenCity(booking: IBooking): Boolean {
        val allSegments = booking.flightsList.orEmpty().filterNotNull().flatMap { it.routesList.orEmpty().filterNotNull() }
        val sameCombinationSegments = if (combinationId == null) {
            emptyList()
        } else {
            allSegments.filter { candidate -> candidate.combinationId == combinationId }
        }
        val originSegmentIndex = sameCombinationSegments.indexOfFirst {
            it.routeId == this.routeId
        }
        if (originSegmentIndex == -1) return false
        return sameCombinationSegments.getOrNull(originSegmentIndex + 1)?.isTrueHiddenCities == true
    }
}
