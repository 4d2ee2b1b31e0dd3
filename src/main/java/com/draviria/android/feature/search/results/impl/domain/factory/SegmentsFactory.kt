/*
 * Converts network sector segments into domain travel segments and skips any entry that lacks the
 * data a segment needs. For each kept entry it assembles the endpoints, the carrier-based
 * transport, an optional transfer from the layover and an optional hidden arrival point. Its only
 * dependency is the blacklisted-carriers engine, queried once for each transport it builds.
 */
package com.draviria.android.feature.search.results.impl.domain.factory

import com.draviria.android.feature.blacklistedcarriers.IBlacklistedCarriersEngine
import com.draviria.android.feature.search.results.impl.extensions.toPoint
import com.draviria.android.feature.search.results.impl.network.model.common.CabinClassType
import com.draviria.android.feature.search.results.impl.network.model.response.Layover
import com.draviria.android.feature.search.results.impl.network.model.response.SectorSegment
import com.draviria.android.feature.search.results.impl.network.model.response.SectorSegment.ItineraryGuaranteeType
import com.draviria.android.feature.search.results.impl.network.model.response.Segment
import com.draviria.android.feature.search.results.impl.network.model.response.Station
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import com.draviria.android.feature.travelitinerary.domain.TravelSegment.Transfer
import com.draviria.android.feature.travelitinerary.domain.TravelSegment.TransferType
import com.draviria.android.feature.travelitinerary.domain.TravelSegment.Transport
import com.draviria.android.feature.travelitinerary.domain.VehicleType
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class SegmentsFactory(
    private val blacklistedCarriersEngine: IBlacklistedCarriersEngine,
) {

    /**
     * Keeps the input order but silently drops any entry whose inner segment, source, destination,
     * duration or transport is missing, so the result can be shorter than the input or empty.
     * Transfer and guarantee come from the wrapper entry, while the hidden destination comes from
     * the inner segment.
     */
    fun create(segments: List<SectorSegment>): List<TravelSegment> {
        return segments.mapNotNull { segment ->
            segment.segment?.let { s ->
                val departure = s.source?.toPoint() ?: return@mapNotNull null
                val arrival = s.destination?.toPoint() ?: return@mapNotNull null
                // The network duration is read as seconds.
                val duration = s.duration?.seconds ?: return@mapNotNull null
                val transport = s.getTransport() ?: return@mapNotNull null
                // A null layover gives a null transfer, but the segment is still kept.
                val transfer = segment.layover.getTransfer(segment.guarantee)
                val hiddenArrival = segment.segment.hiddenDestination.getHiddenArrival()
                TravelSegment(
                    id = s.id,
                    departure = departure,
                    arrival = arrival,
                    duration = duration,
                    transport = transport,
                    transfer = transfer,
                    hiddenArrival = hiddenArrival,
                )
            }
        }
    }

    /**
     * Returns null when the carrier name or code is missing, which drops the whole segment. The
     * blacklist check uses the carrier code through the injected engine. Vehicle type is always
     * aircraft and priority boarding is always false here, and a missing flight code becomes an
     * empty flight number rather than null.
     */
    private fun Segment.getTransport(): Transport? {
        val carrierCode = carrier?.code
        val carrierName = carrier?.name ?: return null
        // The operating carrier is optional; when it is absent its id and name pass through as
        // null.
        val operatingCarrier = operatingCarrier
        return Transport(
            vehicleType = VehicleType.AIRCRAFT,
            cabinClass = cabinClass.getCabinClass(),
            carrierId = carrierCode ?: return null,
            carrierName = carrierName,
            isBlacklisted = blacklistedCarriersEngine.isCarrierBlacklisted(carrierCode ?: return null),
            operatingCarrierId = operatingCarrier?.code,
            operatingCarrierName = operatingCarrier?.name,
            flightNumber = code ?: "",
            hasPriorityBoarding = false,
        )
    }

    /**
     * Needs both city and country; a missing station, city or country gives no hidden arrival.
     * Each location maps legacyId to id and the network id to umbrellaId.
     */
    private fun Station?.getHiddenArrival(): TravelSegment.HiddenPoint? {
        val city = this?.city ?: return null
        val country = this.country ?: return null
        return TravelSegment.HiddenPoint(
            city = TravelSegment.Location(
                id = city.legacyId,
                umbrellaId = city.id,
                name = city.name,
            ),
            country = TravelSegment.Location(
                id = country.legacyId,
                umbrellaId = country.id,
                name = country.name,
            ),
        )
    }

    /**
     * A null or unlisted cabin class falls back to economy, so every transport has a class.
     */
    private fun CabinClassType?.getCabinClass() = when (this) {
        CabinClassType.ECONOMY -> CabinClass.ECONOMY
        CabinClassType.PREMIUM_ECONOMY -> CabinClass.PREMIUM_ECONOMY
        CabinClassType.BUSINESS -> CabinClass.BUSINESS
        CabinClassType.FIRST_CLASS -> CabinClass.FIRST_CLASS
        else -> CabinClass.ECONOMY
    }

    /**
     * Layover duration is read in seconds but transfer duration in minutes. Guarantee coverage is
     * true only for the one matching guarantee type, and a null guarantee gives false.
     */
    private fun Layover?.getTransfer(guarantee: ItineraryGuaranteeType?): Transfer? {
        if (this == null) return null
        return Transfer(
            transferType = transferType.getTransferType(),
            layoverDuration = duration?.seconds,
            transferDuration = transferDuration?.minutes,
            isStationChange = isStationChange,
            isWalkingDistance = isWalkingDistance,
            isBagsRecheckRequired = isBaggageRecheck,
            isCoveredByGuarantee = guarantee == ItineraryGuaranteeType.KIWI_COM,
        )
    }

    /**
     * A null network transfer type stays null instead of being given a default.
     */
    private fun Layover.TransferType?.getTransferType() = when (this) {
        null -> null
        Layover.TransferType.PUBLIC -> TransferType.PUBLIC
        Layover.TransferType.PUBLIC_DIRECT -> TransferType.PUBLIC_DIRECT
    }
}
