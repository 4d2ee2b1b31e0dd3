/*
 * Builds a SeatingInfo of sectors and segments for the given itinerary from an ancillary offers
 * response. from reads the seating status, ttl and offers, and toSector walks each sector's
 * segments. toSegment matches each segment to the offer whose segmentCode equals its id. Quick
 * options become seatings through toSeating and getOption, and getAllSeating lays them over a
 * fixed template chosen by passenger count, with an automatic entry first. The class keeps no
 * state, and only the companion's constants are shared across calls.
 */
package com.draviria.android.ancillaries.model.logic.booking.factory

import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo
import com.draviria.android.ancillaries.model.network.AncillaryOffersResponse
import com.draviria.android.search.travelresults.model.TravelSector
import com.draviria.android.search.travelresults.model.TravelSegment
import com.draviria.android.treasury.model.logic.Price

class SeatingFactory {

    fun from(
        travelSectors: List<TravelSector>,
        response: AncillaryOffersResponse,
        passengerCount: Int,
    ): SeatingInfo {
        val status = toStatus(response.seating?.status)
        val ttl = response.seating?.ttl ?: 0L
        // Offers are keyed by segment code, and a missing code becomes an empty key. If two offers
        // share a code, the later one wins. The map is null when the response has no seating or no
        // offers.
        val offers = response.seating?.offers?.associateBy { it.segmentCode.orEmpty() }

        // While loading, or without offers, no sectors are built, so callers get an empty list
        // rather than segments with no options.
        val sectors = if (travelSectors.isEmpty() || status == SeatingInfo.Status.LOADING || offers == null) {
            emptyList()
        } else {
            travelSectors.map { toSector(it, offers, passengerCount) }
        }

        return SeatingInfo(status, ttl, sectors)
    }

    /**
     * Only the exact string "loading" means loading, and null or any other value counts as
     * complete.
     */
    fun toStatus(status: String?) = when (status) {
        "loading" -> SeatingInfo.Status.LOADING
        else -> SeatingInfo.Status.COMPLETE
    }

    fun toSector(
        travelSector: TravelSector,
        offers: Map<String, AncillaryOffersResponse.SeatingOffer>,
        passengerCount: Int,
    ): SeatingInfo.Sector {
        val segments = travelSector.segments.map { segment ->
            toSegment(segment, offers[segment.id], passengerCount)
        }
        return SeatingInfo.Sector(segments = segments)
    }

    fun toSegment(
        travelSegment: TravelSegment,
        offer: AncillaryOffersResponse.SeatingOffer?,
        passengerCount: Int,
    ): SeatingInfo.Segment {
        // Unrecognised option strings are dropped, so an offer with no known options gives the
        // same empty list as a missing offer.
        val offeredSeating = offer?.quickOptions?.mapNotNull(::toSeating) ?: emptyList()
        val allSeating = if (offeredSeating.isEmpty()) {
            emptyList()
        } else {
            getAllSeating(offeredSeating, passengerCount)
        }
        // An empty list has no automatic entry, so the shared constant keeps a selection present.
        val automaticSelection = allSeating.find { it.option == SeatingInfo.Option.AUTOMATIC } ?: AUTOMATIC_SEATING

        return SeatingInfo.Segment(
            segmentCode = travelSegment.id,
            carrierId = travelSegment.carrierId,
            cityFrom = travelSegment.cityFrom,
            cityTo = travelSegment.cityTo,
            airportFrom = travelSegment.flyFrom,
            airportTo = travelSegment.flyTo,
            passengerCount = passengerCount,
            selectedSeating = automaticSelection,
            seatingList = allSeating,
        )
    }

    fun toSeating(quickOption: AncillaryOffersResponse.QuickOption): SeatingInfo.Seating? {
        val seatingOption = getOption(quickOption.option)
        val price = Price.from(quickOption.price)
        if (seatingOption == null) return null
        return SeatingInfo.Seating(
            option = seatingOption,
            price = price,
            isAvailable = true,
        )
    }

    fun getOption(option: String?): SeatingInfo.Option? = when (option) {
        "extra_leg_room" -> SeatingInfo.Option.EXTRA_LEG_ROOM
        "window" -> SeatingInfo.Option.WINDOW
        "sit_together" -> SeatingInfo.Option.SIT_TOGETHER
        "aisle" -> SeatingInfo.Option.AISLE
        else -> null
    }

    fun getAllSeating(
        offeredSeating: List<SeatingInfo.Seating>,
        passengerCount: Int,
    ): List<SeatingInfo.Seating> {
        // Zero or one passenger gets the single-passenger template. Offered options outside the
        // template are dropped; for example, two passengers offered window and sit-together keep
        // only sit-together. Template options that are not offered become unavailable entries at
        // zero price. For example, one passenger offered aisle at 10 gets automatic, unavailable
        // window, aisle at 10 and unavailable extra leg room.
        val templateOptions = if (passengerCount <= 1) SINGLE_PASSENGER_OPTIONS else MULTI_PASSENGER_OPTIONS
        val offeredByOption = offeredSeating.associateBy { it.option }
        val themedOptions = templateOptions.map { option ->
            offeredByOption[option] ?: SeatingInfo.Seating(
                option = option,
                price = Price.zero,
                isAvailable = false,
            )
        }

        return buildList {
            add(AUTOMATIC_SEATING)
            addAll(themedOptions)
        }
    }

    private companion object {

        val AUTOMATIC_SEATING = SeatingInfo.Seating(
            option = SeatingInfo.Option.AUTOMATIC,
            price = Price.zero,
            isAvailable = true,
        )

        val SINGLE_PASSENGER_OPTIONS = listOf(
            SeatingInfo.Option.WINDOW,
            SeatingInfo.Option.AISLE,
            SeatingInfo.Option.EXTRA_LEG_ROOM,
        )

        val MULTI_PASSENGER_OPTIONS = listOf(
            SeatingInfo.Option.SIT_TOGETHER,
        )
    }
}
