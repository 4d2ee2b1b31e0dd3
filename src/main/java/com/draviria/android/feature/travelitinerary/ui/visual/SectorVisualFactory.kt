/*
 * Builds the SectorVisual for one sector of a TravelItinerary. The sector is split into its
 * visible segments (segmentsWithoutLastHidden) and its trailing hidden segments
 * (lastHiddenSegments), and each part gets its own start, end, segment and layover visuals.
 * Segment and layover visuals come from the two injected factories. Neighbouring sectors and the
 * itinerary's first and last visible segments are passed along, so segment visuals and the
 * different-place warning can compare stations across sector borders. Dates and durations are
 * formatted with the default locale, and texts are returned as StringValue resources, not resolved
 * strings.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

import android.annotation.SuppressLint
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.travelitinerary.domain.TravelSector
import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.feature.travelitinerary.domain.VehicleType
import com.draviria.android.feature.travelitinerary.domain.firstVisibleSegmentOrNull
import com.draviria.android.feature.travelitinerary.domain.lastVisibleSegmentOrNull
import com.draviria.android.feature.travelitinerary.domain.nextSectorOrNull
import com.draviria.android.feature.travelitinerary.domain.previousSectorOrNull
import com.draviria.android.feature.travelitinerary.ui.R
import com.draviria.android.shared.base.R as BaseR
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.StringValue
import com.draviria.android.shared.utils.StringValue.ParameterizedString
import com.draviria.android.shared.utils.StringValue.SimpleString
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.DurationStyle
import java.util.Locale
import kotlinx.datetime.LocalDateTime
import timber.log.Timber

/**
 * Holds no state besides the two delegate factories, so create can be called for the sectors in
 * any order.
 */
internal class SectorVisualFactory(
    private val layoverVisualFactory: LayoverVisualFactory,
    private val segmentVisualFactory: SegmentVisualFactory
) {

    /**
     * sectorIndex is used both to look up the neighbouring sectors and as the visual's index.
     * sector.segments must not be empty, because getSectorStart and getNightInDestinationString
     * call first() and last() on it, and those throw NoSuchElementException on an empty list.
     */
    fun create(
        itinerary: TravelItinerary,
        sector: TravelSector,
        sectorIndex: Int
    ): SectorVisual {
        val previousSector = itinerary.previousSectorOrNull(sectorIndex)
        val nextSector = itinerary.nextSectorOrNull(sectorIndex)
        val first = itinerary.firstVisibleSegmentOrNull()
        val last = itinerary.lastVisibleSegmentOrNull()

        // The warning is computed here and handed into the visible start only; the hidden start
        // built below never carries a different-place warning.
        val sectorStart = getSectorStart(itinerary, sector, getDifferentPlaceWarning(first, previousSector, sector, last))
        val sectorEnd = getSectorEnd(sector)
        val hiddenSectorStart = getHiddenSectorStart(itinerary, sector)
        val hiddenSectorEnd = getHiddenSectorEnd(sector)

        return SectorVisual(
            index = sectorIndex,
            hiddenLayovers = getLayovers(sector.lastHiddenSegments),
            hiddenSectorEnd = hiddenSectorEnd,
            hiddenSectorStart = hiddenSectorStart,
            hiddenSegments = getSegments(itineraryTravelType = itinerary.travelType, segments = sector.lastHiddenSegments),
            layovers = getLayovers(sector.segmentsWithoutLastHidden),
            nightsInDestination = getNightInDestinationString(sector),
            sectorDuration = getSectorDuration(sector),
            sectorEnd = sectorEnd,
            sectorStart = sectorStart,
            sectorTitle = getSectorTitle(sector),
            segments = getSegments(
                segments = sector.segmentsWithoutLastHidden,
                previousSector = previousSector,
                nextSector = nextSector,
                firstSegment = first,
                lastSegment = last,
                itineraryTravelType = itinerary.travelType
            )
        )
    }

    private fun getSectorStart(
        itinerary: TravelItinerary,
        sector: TravelSector,
        differentPlaceWarning: StringValue?
    ): SectorStartVisual {
        // Reads the departure of the sector's first segment over all segments, hidden included.
        val time = sector.segments.first().departure.time
        val dateString = getDateStringWithDayOfWeek(time)

        return SectorStartVisual(
            departureDate = dateString,
            differentPlaceWarning = differentPlaceWarning,
            isWithoutCheckedBaggage = itinerary.bags.isCabinOnly && !itinerary.travelHack.isTrueHiddenCity
        )
    }

    private fun getSectorEnd(sector: TravelSector): SectorEndVisual {
        val lastVisibleSegment = sector.segmentsWithoutLastHidden.lastOrNull()
        // Falls back to an empty city name when the sector has no visible segments.
        val destinationCityName = lastVisibleSegment?.arrival?.city?.name ?: ""
        val label = getArrivalToDestinationLabel(sector)

        return SectorEndVisual(
            arrivalCity = destinationCityName,
            arrivalToDestinationLabel = label
        )
    }

    private fun getSegments(
        segments: List<TravelSegment>,
        previousSector: TravelSector? = null,
        nextSector: TravelSector? = null,
        firstSegment: TravelSegment? = null,
        lastSegment: TravelSegment? = null,
        itineraryTravelType: TravelType
    ) = buildList(capacity = segments.size) {
        // Only visible segments of the adjacent sectors serve as cross-sector neighbours.
        val firstSegmentOfNextSector = nextSector?.visibleSegments?.firstOrNull()
        val lastSegmentOfPreviousSector = previousSector?.visibleSegments?.lastOrNull()

        for ((index, segment) in segments.withIndex()) {
            // Only at index 0 does the neighbour fall back to the previous sector's last visible
            // segment. previousSegmentFromThisSector stays null there, so the segment factory can tell a
            // neighbour inside this list from one in another sector.
            val previousVisibleSegment = segments.getOrNull(index - 1) ?: lastSegmentOfPreviousSector
            // Mirrors the previous-neighbour lookup: only the list's last segment falls back to
            // the next sector's first visible segment. There is no counterpart of
            // previousSegmentFromThisSector for the next side.
            val nextVisibleSegment = segments.getOrNull(index + 1) ?: firstSegmentOfNextSector
            val segmentVisual = segmentVisualFactory.create(
                previousSegmentInGeneral = previousVisibleSegment,
                previousSegmentFromThisSector = segments.getOrNull(index - 1),
                segment = segment,
                nextSegment = nextVisibleSegment,
                firstSegment = firstSegment,
                lastSegment = lastSegment,
                itineraryTravelType = itineraryTravelType
            )
            add(segmentVisual)
        }
    }

    /**
     * Pairs each segment with its successor, so n segments give n - 1 layovers. For [A, B, C] this
     * calls create(A, B) and create(B, C); with zero or one segment the result is empty. It is
     * called with the hidden list as well as the visible one.
     */
    private fun getLayovers(segmentsWithoutLastHidden: List<TravelSegment>) =
        segmentsWithoutLastHidden.dropLast(1).mapIndexed { index, segment ->
            layoverVisualFactory.create(segment, segmentsWithoutLastHidden[index + 1])
        }

    /**
     * Without hidden segments the SectorVisual gets no hidden start at all, rather than an empty
     * one.
     */
    private fun getHiddenSectorStart(itinerary: TravelItinerary, sector: TravelSector): SectorStartVisual? {
        if (sector.lastHiddenSegments.isEmpty()) {
            return null
        }
        val hiddenSectorStartDate = departureDateHiddenSegment(sector.lastHiddenSegments)
        return SectorStartVisual(
            departureDate = hiddenSectorStartDate,
            isHidden = true,
            isTripInfoVisible = false,
            isWithoutCheckedBaggage = itinerary.bags.isCabinOnly
        )
    }

    /**
     * Like the hidden start, this is null when there are no hidden segments. The city comes from
     * the last hidden arrival, but the label still depends on the visible segments.
     */
    private fun getHiddenSectorEnd(sector: TravelSector): SectorEndVisual? {
        if (sector.lastHiddenSegments.isEmpty()) {
            return null
        }
        return SectorEndVisual(
            arrivalCity = sector.lastHiddenSegments.last().arrival.city.name,
            arrivalToDestinationLabel = getArrivalToDestinationLabel(sector),
            isHidden = true
        )
    }

    /**
     * An empty list gives an empty string. Otherwise the date of the first hidden segment's
     * departure is formatted the same way as the visible start.
     */
    private fun departureDateHiddenSegment(hiddenTravelSegments: List<TravelSegment>): String = when {
        hiddenTravelSegments.isEmpty() -> ""
        else -> hiddenTravelSegments.first().let { firstHiddenSegment ->
            getDateStringWithDayOfWeek(firstHiddenSegment.departure.time)
        }
    }

    /**
     * Only the last visible segment's vehicle type decides the label: AIRCRAFT gives the
     * flight-only text, and every other type gives the bus/train text. With only hidden segments
     * it logs a warning and returns null.
     */
    private fun getArrivalToDestinationLabel(travelSector: TravelSector) =
        travelSector.segmentsWithoutLastHidden.let { segmentsWithoutLastHidden ->
            if (segmentsWithoutLastHidden.isEmpty()) {
                Timber.w("Only hidden segments in $travelSector")
                null
            } else {
                if (segmentsWithoutLastHidden.last().transport.vehicleType == VehicleType.AIRCRAFT) {
                    SimpleString(R.string.mobile_search_detail_arriving_to_destination_flight_only)
                } else {
                    SimpleString(R.string.mobile_search_detail_arriving_to_destination_bus_train)
                }
            }
        }

    /**
     * The title names the arrival city of the last visible segment, so a trailing hidden leg never
     * shows up in the header.
     */
    private fun getSectorTitle(travelSector: TravelSector) =
        travelSector.segmentsWithoutLastHidden.let { segmentsWithoutLastHidden ->
            if (segmentsWithoutLastHidden.isEmpty()) {
                Timber.w("Only hidden segments in $travelSector")
                null
            } else {
                ParameterizedString(
                    BaseR.string.mobile_search_detail_multicity_header_to,
                    segmentsWithoutLastHidden.last().arrival.city.name
                )
            }
        }


    @SuppressLint("DeprecatedFeatureDetector")
    private fun getSectorDuration(travelSector: TravelSector) =
        with(travelSector) {
            // Formats the sector's whole duration in the itinerary style for the device's default
            // locale.
            duration.formatLocalized(
                style = DurationStyle.Itinerary,
                locale = Locale.getDefault()
            )
        }

    @SuppressLint("DeprecatedFeatureDetector")
    private fun getDateStringWithDayOfWeek(time: LocalDateTime) = with(time) {
        date.formatLocalized(
            style = DateStyle.ItineraryPresent,
            locale = Locale.getDefault()
        )
    }

    private fun getNightInDestinationString(travelSector: TravelSector): StringValue? = with(travelSector) {
        // Unlike the title, the destination here is the arrival of the last segment including
        // hidden ones.
        val destination = segments.last().arrival.city.name
        // The value of nightsInDestination picks the text: 0 or less gives null, so no nights
        // label; 1 gives the singular text with the city; 3 gives the plural text with 3 and the
        // city.
        when {
            nightsInDestination <= 0 -> null

            nightsInDestination == 1 -> ParameterizedString(
                R.string.mobile_search_result_one_night_in_destination,
                destination
            )

            else -> ParameterizedString(
                R.string.mobile_search_result_nights_in_destination,
                nightsInDestination,
                destination
            )
        }
    }

    /**
     * Checks whether the last segment of the previous sector arrives at a different station than
     * the first segment of the current sector departs from and, for a return sector, whether the last
     * visible segment of the itinerary arrives at a different station than the first one departs from.
     * In case there is a difference, a warning is returned.
     */
    private fun getDifferentPlaceWarning(
        firstSegment: TravelSegment?,
        previousSector: TravelSector?,
        currentSector: TravelSector,
        lastSegment: TravelSegment?
    ): StringValue? {
        // Both sides use visibleSegments, so on the first sector, or when the previous sector has
        // no visible segment, this check is false.
        val lastSegmentOfPreviousSector = previousSector?.visibleSegments?.lastOrNull()
        val firstSegmentOfCurrentSector = currentSector.visibleSegments.firstOrNull()

        val isDepartureStationDifferentWithArrival =
            lastSegmentOfPreviousSector?.isStationArrivalDifferentWithDeparture(firstSegmentOfCurrentSector) ?: false
        // Elvis binds tighter than &&, so this reads isReturn && (lastSegment?.… ?: false). A
        // missing first or last segment means no return mismatch.
        val isReturnCurrentDifferentWithDeparture =
            currentSector.isReturn && lastSegment?.isStationArrivalDifferentWithDeparture(firstSegment) ?: false

        // Each active mismatch adds vehicle types to the list. When both apply, the itinerary's
        // first segment, the previous sector's last segment and this sector's first segment are
        // all passed. When none applies, no warning is shown.
        return when {
            isDepartureStationDifferentWithArrival && isReturnCurrentDifferentWithDeparture ->
                getDifferentPlaceWarningForVehicleTypes(
                    listOf(
                        firstSegment?.transport?.vehicleType,
                        lastSegmentOfPreviousSector?.transport?.vehicleType,
                        firstSegmentOfCurrentSector?.transport?.vehicleType
                    )
                )
            isDepartureStationDifferentWithArrival && !isReturnCurrentDifferentWithDeparture ->
                getDifferentPlaceWarningForVehicleTypes(
                    listOf(
                        lastSegmentOfPreviousSector?.transport?.vehicleType,
                        firstSegmentOfCurrentSector?.transport?.vehicleType
                    )
                )
            !isDepartureStationDifferentWithArrival && isReturnCurrentDifferentWithDeparture ->
                getDifferentPlaceWarningForVehicleTypes(
                    listOf(
                        firstSegment?.transport?.vehicleType,
                        firstSegmentOfCurrentSector?.transport?.vehicleType
                    )
                )
            else -> null
        }
    }

    /**
     * Null entries count as non-aircraft. For example, [AIRCRAFT, TRAIN] gives the mixed text,
     * [BUS, null] gives the ground text, and [AIRCRAFT, AIRCRAFT] gives the flight text. An empty
     * list would also give the flight text, because neither any check matches.
     */
    private fun getDifferentPlaceWarningForVehicleTypes(vehicleTypes: List<VehicleType?>) =
        if (vehicleTypes.any { it != VehicleType.AIRCRAFT }) {
            if (vehicleTypes.any { it == VehicleType.AIRCRAFT }) {
                SimpleString(R.string.mobile_search_detail_warning_different_places_mixed_transport)
            } else {
                SimpleString(R.string.mobile_search_detail_warning_different_places_ground_transport)
            }
        } else {
            SimpleString(R.string.mobile_search_detail_warning_different_places_flight_transport)
        }
}
