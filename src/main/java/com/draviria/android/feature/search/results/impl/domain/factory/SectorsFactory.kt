/*
 * Turns network sector data into domain travel sectors for three trip shapes: one-way, round trip
 * and multi-city. SegmentsFactory first builds each sector's segments. The sector's derived values
 * then come from those segments: calendar days traveled, whether any connection switches station,
 * whether it is the locked sector, and the nights stayed afterwards. Airport-change flags compare
 * the end of one sector with the start of the next, so they can only be set once all sectors of a
 * trip exist. The class holds no state besides the injected segment factory.
 */
package com.draviria.android.feature.search.results.impl.domain.factory

import com.draviria.android.feature.search.results.impl.network.model.response.Sector
import com.draviria.android.feature.search.results.impl.network.model.response.Stopover
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.normalizeSectorId
import com.draviria.android.feature.travelitinerary.domain.TravelSector
import com.draviria.android.feature.travelitinerary.domain.TravelSector.TransportChange
import com.draviria.android.feature.travelitinerary.domain.TravelSector.TransportChange.None
import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import kotlinx.datetime.daysUntil
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class SectorsFactory(
    private val segmentsFactory: SegmentsFactory,
) {

    /**
     * Builds a one-way trip with a single sector. A null outbound gives an empty list rather than
     * an error. No other sector exists to compare airports with, so the airport-change flags keep
     * their defaults and nights in destination is 0.
     */
    fun create(
        outbound: Sector?,
        travelParams: TravelParams,
    ): List<TravelSector> {
        if (outbound == null) return emptyList()

        val segments = segmentsFactory.create(outbound.sectorSegments)
        return listOf(
            TravelSector(
                daysTraveled = segments.getDaysTraveled(),
                duration = outbound.duration?.seconds ?: Duration.ZERO,
                id = outbound.id.normalizeSectorId(),
                isLocked = isSectorLocked(outbound.id, travelParams),
                isReturn = false,
                nightsInDestination = 0,
                transportChange = segments.calculateTransportChanges(),
                segments = segments,
            ),
        )
    }

    /**
     * A round trip needs both legs; if either is null the whole result is empty, with no one-way
     * fallback. The airport-change result is computed once and stored twice, as the outbound's
     * arrival change and the inbound's departure change, so both legs agree. Stopover nights
     * attach to the outbound leg only.
     */
    fun create(
        outbound: Sector?,
        inbound: Sector?,
        stopover: Stopover?,
        travelParams: TravelParams,
    ): List<TravelSector> {
        if (outbound == null || inbound == null) return emptyList()

        val outboundSegments = segmentsFactory.create(outbound.sectorSegments)
        val inboundSegments = segmentsFactory.create(inbound.sectorSegments)
        // Compares the outbound's last arrival station with the inbound's first departure station;
        // arriving at one station and leaving from another gives true.
        val isAirportChange = isAirportChange(outboundSegments, inboundSegments)
        return listOf(
            TravelSector(
                daysTraveled = outboundSegments.getDaysTraveled(),
                duration = outbound.duration?.seconds ?: Duration.ZERO,
                id = outbound.id.normalizeSectorId(),
                isArrivalAirportChanged = isAirportChange,
                nightsInDestination = stopover?.nightsCount ?: 0,
                transportChange = outboundSegments.calculateTransportChanges(),
                segments = outboundSegments,
                isLocked = isSectorLocked(outbound.id, travelParams),
                isReturn = false,
            ),
            TravelSector(
                daysTraveled = inboundSegments.getDaysTraveled(),
                duration = inbound.duration?.seconds ?: Duration.ZERO,
                id = inbound.id.normalizeSectorId(),
                isDepartureAirportChanged = isAirportChange,
                nightsInDestination = 0,
                transportChange = inboundSegments.calculateTransportChanges(),
                segments = inboundSegments,
                isLocked = isSectorLocked(inbound.id, travelParams),
                isReturn = true,
            ),
        )
    }

    fun create(
        sectors: List<Sector>,
        stopovers: List<Stopover>,
        travelParams: TravelParams,
    ): List<TravelSector> {
        // Sectors keep their input order, and the stopover at index i is the stay after sector i.
        // Stopovers must hold at least sectors.size - 1 entries or the indexing throws; extra
        // entries are ignored. Airport-change flags are set in a second pass because they need the
        // neighbouring sectors' segments.
        return sectors
            .mapIndexed { index, sector ->
                val segments = segmentsFactory.create(sector.sectorSegments)
                // The last sector has no following stay, so it skips the lookup and ends with 0
                // nights; with three sectors only stopovers[0] and stopovers[1] are read.
                val stopoverNightCount = if (index == sectors.lastIndex) null else stopovers[index].nightsCount
                TravelSector(
                    daysTraveled = segments.getDaysTraveled(),
                    duration = sector.duration?.seconds ?: Duration.ZERO,
                    id = sector.id.normalizeSectorId(),
                    isLocked = isSectorLocked(sector.id, travelParams),
                    isReturn = false,
                    nightsInDestination = stopoverNightCount ?: 0,
                    transportChange = segments.calculateTransportChanges(),
                    segments = segments,
                )
            }.updateAirportChange()
    }

    // Flags airport changes between each sector and its neighbours.
    private fun List<TravelSector>.updateAirportChange(): List<TravelSector> {
        // Neighbours are read from the receiver list, not from updated copies, so the order of
        // updates does not matter. The first sector keeps its default departure flag and the last
        // keeps its default arrival flag. Between sectors i and i+1, one comparison sets the
        // arrival flag of i and the departure flag of i+1.
        return mapIndexed { index, sector ->
            val segments = sector.segments
            val prev = getOrNull(index - 1)
            val prevSegments = prev?.segments
            val next = getOrNull(index + 1)
            val nextSegments = next?.segments
            var result = sector
            if (prevSegments != null) {
                result = result.copy(isDepartureAirportChanged = isAirportChange(prevSegments, segments))
            }
            if (nextSegments != null) {
                result = result.copy(isArrivalAirportChanged = isAirportChange(segments, nextSegments))
            }
            result
        }
    }

    /**
     * Both lists must be non-empty, because last() and first() throw NoSuchElementException on an
     * empty list.
     */
    private fun isAirportChange(outboundSegments: List<TravelSegment>, inboundSegments: List<TravelSegment>): Boolean {
        return outboundSegments.last().arrival.station != inboundSegments.first().departure.station
    }

    /**
     * Counts date boundaries, not 24-hour periods: leaving on the 10th at 23:00 and arriving on
     * the 11th at 01:00 gives 1. Throws on an empty list.
     */
    private fun List<TravelSegment>.getDaysTraveled(): Int {
        return first().departure.time.date.daysUntil(last().arrival.time.date)
    }

    /**
     * The raw id is normalized before the match, so any raw id that normalizes to the locked id
     * counts as locked.
     */
    private fun isSectorLocked(currentSectorId: String, travelParams: TravelParams?): Boolean {
        return currentSectorId.normalizeSectorId() == travelParams?.lockedSectorId
    }

    /**
     * Checks each consecutive pair of segments, skipping index 0 because it has no predecessor.
     * Any pair with a change makes the whole result Airport, otherwise it is None; an empty or
     * single-segment list gives None. For example, A to B then B to C gives None, while A to B
     * then C to D gives Airport.
     */
    private fun List<TravelSegment>.calculateTransportChanges(): TransportChange {
        if (size == 1) return None

        return mapIndexedNotNull { index, currentSegment ->
            val previousSegment = getOrNull(index - 1)
            previousSegment?.let { calculateTransportChange(previousSegment, currentSegment) }
        }
            .filter { it != None }
            .toSet()
            .ifEmpty { return None }
            .let { TransportChange.Airport }
    }

    /**
     * Maps one connection to Airport when isStationArrivalDifferentWithDeparture reports that the
     * previous segment ends somewhere other than where the current one starts.
     */
    private fun calculateTransportChange(previousSegment: TravelSegment, currentSegment: TravelSegment): TransportChange {
        return if (previousSegment.isStationArrivalDifferentWithDeparture(currentSegment)) {
            TransportChange.Airport
        } else {
            None
        }
    }
}
