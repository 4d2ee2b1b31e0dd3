/*
 * Turns a TravelItinerary into detail visuals that a screen can show. For each sector it builds a
 * start block, one card per segment, a layover block between each pair of consecutive segments,
 * and an end block. When a sector has hidden segments, it builds a second set of the same blocks
 * for them. createFromTravelItinerary walks the sectors by index, and each sector is built with
 * the whole itinerary in hand so it can be compared with the previous sector and the first sector.
 * Text comes from ResourcesHelper, times and durations are formatted by UnitsHelper, and
 * restrictions are handed to RestrictionsVisualFactory. The class keeps no mutable state, so every
 * call builds fresh lists.
 */
package com.draviria.android.search.traveldetail.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.core.helper.UnitsHelper.TimeOutput
import com.draviria.android.search.extension.isNotEmptyOrNull
import com.draviria.android.search.travelform.viewmodel.CarrierType
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.search.travelresults.model.TravelSector
import com.draviria.android.search.travelresults.model.TravelSegment
import com.draviria.android.search.travelresults.model.TravelSegment.VehicleType
import com.draviria.android.search.travelresults.model.TravelSegment.VehicleType.AIRCRAFT
import com.draviria.android.search.travelresults.model.TravelSegment.VehicleType.BUS
import com.draviria.android.search.travelresults.model.TravelSegment.VehicleType.TRAIN
import com.draviria.android.search.travelresults.model.getHiddenOnly
import com.draviria.android.search.travelresults.model.getNotHidden
import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisualFactory
import com.draviria.android.utils.formatAirlineImageUrl
import com.skypicker.main.R
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.extension.toPeriod
import com.evtevia.skypicker.model.amenities.Amenities
import java.util.Locale

/**
 * Holds only the injected helpers. Every method reads its input and returns new visuals, so one
 * instance can be reused for any number of itineraries.
 */
class ResultDetailVisualFactory(
    private val resources: ResourcesHelper,
    private val unitsHelper: UnitsHelper,
    private val featureConfig: FeatureConfig,
    private val restrictionsVisualFactory: RestrictionsVisualFactory
) {

    /**
     * The index from mapIndexed goes into each SectorDetailVisual and lets the sector builder look
     * up the previous sector for its departure warning. An itinerary with no sectors yields an
     * empty sector list.
     */
    fun createFromTravelItinerary(itinerary: TravelItinerary): ItineraryDetailVisual {
        val sectors = itinerary.sectors.mapIndexed { i, travelSector ->
            createSectorDetailVisuals(i, travelSector, itinerary)
        }
        return ItineraryDetailVisual(itinerary.isCabinBaggageOnly, sectors)
    }

    /**
     * Each amenity is turned into display text or left as null. createDetailInfo returns null for
     * a null value, so amenities with no data become null rows. The six rows are passed by
     * position: pitch, width, recline, audio/video, power, wifi.
     */
    fun createAmenitiesVisual(amenities: Amenities): SegmentAmenitiesVisual {
        val seatPitch = amenities.seatPitch?.let { convertSeatMetrics(it) }
        val seatWidth = amenities.seatWidth?.let { convertSeatMetrics(it) }
        val seatRecline = amenities.seatRecline?.let { convertSeatMetrics(it) }
        // Only NO is mapped to a resource string. Every other power value shows its own
        // description as is.
        val powerInSeat = amenities.powerInSeat?.let { powerInSeat ->
            when (powerInSeat) {
                Amenities.PowerInSeat.NO -> resources.getString(R.string.common_no)
                else -> powerInSeat.description
            }
        }
        // The when is the lambda's result and has no else branch, so adding a constant to
        // SeatAudioVideo stops this from compiling until a branch is added for it.
        val videoOnDemand = amenities.seatAudioVideo?.let {
            when (it) {
                Amenities.SeatAudioVideo.PAID -> resources.getString(R.string.mobile_amenities_paid)
                Amenities.SeatAudioVideo.BYOD -> resources.getString(R.string.mobile_amenities_bring_your_own_device)
                Amenities.SeatAudioVideo.YES -> resources.getString(R.string.common_yes)
                Amenities.SeatAudioVideo.NO -> resources.getString(R.string.common_no)
            }
        }
        // A null wifi flag stays null, so the wifi row is dropped rather than shown as "no".
        val wifi = amenities.wifiEnabled?.let {
            if (it) resources.getString(R.string.common_yes) else resources.getString(R.string.common_no)
        }
        return SegmentAmenitiesVisual(
            createDetailInfo(
                R.drawable.orbit_icon_seat_small_secondary,
                R.string.mobile_amenities_seat_pitch,
                seatPitch
            ),
            createDetailInfo(
                R.drawable.orbit_icon_seat_small_secondary,
                R.string.mobile_amenities_seat_width,
                seatWidth
            ),
            createDetailInfo(
                R.drawable.orbit_icon_seat_small_secondary,
                R.string.mobile_amenities_seat_recline,
                seatRecline
            ),
            createDetailInfo(
                R.drawable.orbit_icon_entertainment_small_secondary,
                R.string.mobile_amenities_audio_video_on_demand,
                videoOnDemand
            ),
            createDetailInfo(
                R.drawable.orbit_icon_power_plug_small_secondary,
                R.string.mobile_amenities_in_seat_power,
                powerInSeat
            ),
            createDetailInfo(
                R.drawable.orbit_icon_wifi_small_secondary,
                R.string.mobile_amenities_wifi_on_board,
                wifi
            )
        )
    }

    /**
     * Points are offered only when the itinerary has a single provider. Otherwise the result is an
     * empty string, even when loyaltyPoints is positive.
     */
    fun getLoyaltyPointsMessage(itinerary: TravelItinerary): String {
        return if (itinerary.hasSingleProvider) getLoyaltyPointsMessage(itinerary.loyaltyPoints) else ""
    }

    /**
     * Returns an empty string when the feature is off or the count is zero or negative. For
     * example, 120 points with the feature on gives the loyalty string formatted with 120.
     */
    fun getLoyaltyPointsMessage(loyaltyPoints: Int): String {
        return if (featureConfig.isLoyaltyPointsCollectionEnabled && loyaltyPoints > 0) {
            resources.getString(R.string.mobile_search_detail_loyalty_points, loyaltyPoints)
        } else {
            ""
        }
    }

    /**
     * Builds one sector's visual. Visible segments feed the main blocks, and hidden segments feed
     * the optional hidden blocks. The departure warning and the baggage flag are shared by both
     * sets.
     */
    private fun createSectorDetailVisuals(i: Int, sector: TravelSector, itinerary: TravelItinerary): SectorDetailVisual {
        val segmentDetailVisualList = ArrayList<SegmentDetailVisual>()
        val layoverDetailVisualList = ArrayList<SectorLayoverDetailVisual>()

        // The visible and hidden lists are filtered from the same segment list. Warnings and dates
        // below still read sector.segments directly, so they see hidden segments too.
        val sectorSegments = sector.segments.getNotHidden
        val hiddenSegments = sector.segments.getHiddenOnly
        val isHiddenCityVisible = hiddenSegments.isNotEmptyOrNull()

        // For the first sector getOrNull(-1) gives null, so no departure-from-different-place
        // warning is made. last() throws if the previous sector has no segments.
        val prevSector = itinerary.sectors.getOrNull(i - 1)
        val previousSegment = prevSector?.segments?.last()

        // Compares where the previous sector ended with where this sector's first segment, hidden
        // or not, departs.
        val departureFromDifferentPlaceWarning = createDepartureFromDifferentPlaceWarning(previousSegment, sector.segments.first())
        // Trip info is shown only when the restrictions list at least one stopover. Null
        // restrictions or null stopovers count as none.
        val sectorHasLayovers = !sector.restrictions?.stopovers.isNullOrEmpty()

        // The date is taken from the first segment of the unfiltered list, so a leading hidden
        // segment sets the visible start date.
        val sectorStartDetailVisual = SectorStartDetailVisual(
            departureDate = createDateStringWithDayOfWeek(sector.segments.first().departureTime),
            selectDepartureTimeLabel = createSelectDepartureTimeLabel(sector),
            departureFromDifferentPlaceWarning = departureFromDifferentPlaceWarning,
            isWithoutCheckedBaggage = itinerary.isCabinBaggageOnly,
            isTripInfoVisible = sectorHasLayovers
        )

        // Fills the two lists created above in place.
        populateSegments(sectorSegments, segmentDetailVisualList, layoverDetailVisualList)

        // Checked only on return sectors. The arrival of this sector's last segment is compared
        // with the departure of the itinerary's very first segment.
        val arrivalToDifferentPlaceWarning = createArrivalToDifferentPlaceWarning(
            itinerary.sectors.first().segments.first(),
            sector.segments.last(),
            sector.isReturn
        )

        // The end city comes from the last visible segment. last() throws if every segment in the
        // sector is hidden.
        val sectorEndDetailVisual = SectorEndDetailVisual(
            sectorSegments.last().cityTo,
            arrivalToDifferentPlaceWarning,
            createArrivingToDestinationLabel(sector)
        )

        // These stay null unless the sector has hidden segments, and the sector visual passes them
        // on as null.
        var hiddenSectorStartDetailVisual: SectorStartDetailVisual? = null
        var hiddenSegmentDetailVisualList: ArrayList<SegmentDetailVisual>? = null
        var hiddenLayoverDetailVisualList: ArrayList<SectorLayoverDetailVisual>? = null
        var hiddenSectorEndDetailVisual: SectorEndDetailVisual? = null

        // The hidden blocks reuse the visible blocks' departure and arrival warnings instead of
        // computing their own.
        if (isHiddenCityVisible) {
            hiddenSectorStartDetailVisual = populateHiddenSectorStart(hiddenSegments, itinerary, sector, departureFromDifferentPlaceWarning)
            hiddenSegmentDetailVisualList = ArrayList()
            hiddenLayoverDetailVisualList = ArrayList()
            populateSegments(hiddenSegments, hiddenSegmentDetailVisualList, hiddenLayoverDetailVisualList)
            hiddenSectorEndDetailVisual = populateHiddenSectorEnd(hiddenSegments, arrivalToDifferentPlaceWarning, sector)
        }

        // restrictionsVisualFactory receives the restrictions as they are, including null.
        return SectorDetailVisual(
            index = i,
            sectorTitle = createSectorTitle(sector),
            sectorDuration = calculateSectorDuration(sector),
            restrictions = restrictionsVisualFactory.create(sector.restrictions),
            sectorStart = sectorStartDetailVisual,
            hiddenSectorStart = hiddenSectorStartDetailVisual,
            segments = segmentDetailVisualList,
            hiddenSegments = hiddenSegmentDetailVisualList,
            layovers = layoverDetailVisualList,
            hiddenLayovers = hiddenLayoverDetailVisualList,
            sectorEnd = sectorEndDetailVisual,
            hiddenSectorEnd = hiddenSectorEndDetailVisual,
            nightsInDestination = createNightInDestinationString(sector)
        )
    }

    /**
     * Names the city where the last hidden segment arrives. The empty-list branch gives an empty
     * city, but from createSectorDetailVisuals the list is never empty. The trailing true is the
     * fourth argument, which the visible end block leaves at its default.
     */
    private fun populateHiddenSectorEnd(
        hiddenSegments: List<TravelSegment>,
        arrivalToDifferentPlaceWarning: String,
        sector: TravelSector
    ): SectorEndDetailVisual {
        return SectorEndDetailVisual(
            if (hiddenSegments.isNotEmpty()) {
                hiddenSegments.last().cityTo
            } else {
                ""
            },
            arrivalToDifferentPlaceWarning,
            createArrivingToDestinationLabel(sector),
            true
        )
    }

    /**
     * Unlike the visible start, trip info is always off here and the block is flagged hidden. The
     * departure-time label still follows the sector's first segment.
     */
    private fun populateHiddenSectorStart(
        hiddenSegments: List<TravelSegment>,
        itinerary: TravelItinerary,
        sector: TravelSector,
        departureFromDifferentPlaceWarning: String
    ): SectorStartDetailVisual {
        return SectorStartDetailVisual(
            departureDateHiddenSegment(hiddenSegments),
            createSelectDepartureTimeLabel(sector),
            isWithoutCheckedBaggage = itinerary.isCabinBaggageOnly,
            isTripInfoVisible = false,
            isHidden = true,
            departureFromDifferentPlaceWarning = departureFromDifferentPlaceWarning
        )
    }

    /**
     * Date of the first hidden segment, with weekday. An empty list gives an empty string.
     */
    private fun departureDateHiddenSegment(hiddenSegments: List<TravelSegment>) =
        if (hiddenSegments.isNotEmpty()) {
            createDateStringWithDayOfWeek(hiddenSegments.first().departureTime)
        } else {
            ""
        }


    /**
     * For n segments this adds n segment cards and n - 1 layovers, and layover k sits between
     * segments k and k + 1. For example, three segments give three cards and two layovers. One
     * segment gives no layover, and an empty list adds nothing.
     */
    private fun populateSegments(
        sectorSegments: List<TravelSegment>,
        segmentDetailVisualList: MutableList<SegmentDetailVisual>,
        layoverDetailVisualList: MutableList<SectorLayoverDetailVisual>
    ) {
        sectorSegments.forEachIndexed { index, flight ->
            val previousFlight = sectorSegments.getOrNull(index - 1)
            segmentDetailVisualList.add(createSegmentVisual(
                flight,
                previousFlight
            ))

            // Stops before the last index, so nextFlight below is always in range.
            if (index < sectorSegments.lastIndex) {
                val nextFlight = sectorSegments[index + 1]
                layoverDetailVisualList.add(createLayoverVisual(flight, nextFlight))
            }
        }
    }

    /**
     * Chosen by the first segment's vehicle. An aircraft uses the flight-only text, and a train or
     * bus uses the bus/train text.
     */
    private fun createSelectDepartureTimeLabel(sector: TravelSector): String {
        val stringRes = if (sector.segments.first().vehicleType == AIRCRAFT) {
            R.string.mobile_search_detail_select_departure_time_flight_only
        } else {
            R.string.mobile_search_detail_select_departure_time_bus_train
        }
        return resources.getString(stringRes)
    }

    /**
     * Same choice as the departure label, but based on the sector's last segment.
     */
    private fun createArrivingToDestinationLabel(sector: TravelSector): String {
        val stringRes = if (sector.segments.last().vehicleType == AIRCRAFT) {
            R.string.mobile_search_detail_arriving_to_destination_flight_only
        } else {
            R.string.mobile_search_detail_arriving_to_destination_bus_train
        }
        return resources.getString(stringRes)
    }

    /**
     * Uses the last visible segment, so a trailing hidden segment does not change the header city.
     */
    private fun createSectorTitle(sector: TravelSector): String {
        val cityTo = sector.segments.getNotHidden.last().cityTo
        return resources.getString(R.string.mobile_search_detail_multicity_header_to, cityTo)
    }

    private fun calculateSectorDuration(sector: TravelSector): String {
        val duration = sector.duration.toPeriod()
        return unitsHelper.formatPeriod(duration)
    }

    private fun createSegmentVisual(
        flight: TravelSegment,
        previousFlight: TravelSegment?
    ): SegmentDetailVisual {
        // The duration is taken from UTC timestamps, so the two local time zones do not distort
        // it. A departure at 22:00 in one zone and an arrival at 01:30 in another still give the
        // true elapsed time.
        val duration = flight.arrivalTimeUtc - flight.departureTimeUtc
        val durationPeriod = duration.toPeriod()
        val formattedDuration = unitsHelper.formatPeriod(durationPeriod)
        // The date string is set only when the previous segment arrived on a different local date
        // than this one departs. It is also the flag that createDepartureDateWarningIfNeeded
        // reads.
        val nextDayDepartureWarning = if (previousFlight != null && !isSameDate(previousFlight.arrivalTime, flight.departureTime)) {
            createDateString(flight.departureTime)
        } else {
            ""
        }
        val formattedDepartureTime = unitsHelper.formatTime(flight.departureTime.toLocalDateTime(), TimeOutput.TIME)
        // For example, a departure at 23:00 and an arrival at 06:00 the next local day give a
        // day-month date string for the arrival, which then triggers the arrival warning text.
        val nextDayArrivalWarning = if (!isSameDate(flight.arrivalTime, flight.departureTime)) {
            createDateString(flight.arrivalTime)
        } else {
            ""
        }
        val formattedArrivalTime = unitsHelper.formatTime(flight.arrivalTime.toLocalDateTime(), TimeOutput.TIME)
        // The value is never null, so every segment gets a flight-number row with a
        // vehicle-specific icon and label.
        val flightNumber = createDetailInfo(
            createFlightNumberIcon(flight.vehicleType),
            createFlightNumberLabel(flight.vehicleType),
            createFlightNumber(flight)
        )
        // A null suffix makes createAsyncDetailInfo return null, so the operating-airline row
        // appears only when the operating carrier id differs from the carrier id.
        val operatingAirline = createAsyncDetailInfo(
            if (flight.operatingCarrierId != flight.carrierId) flight.operatingCarrierId else null,
            flight.operatingCarrierName
        )
        // Terminal and gate rows are null whenever the segment has no such value.
        val terminalFrom = flight.departureTerminal?.let {
            createDetailInfo(
                R.drawable.orbit_icon_terminal_small_secondary,
                R.string.mobile_search_detail_source_terminal,
                it
            )
        }
        val gateFrom = flight.departureGate?.let {
            createDetailInfo(
                R.drawable.orbit_icon_boarding_gate_small_secondary,
                R.string.mobile_mmb_my_bookings_booking_details_source_gate_label,
                it
            )
        }
        val terminalTo = flight.arrivalTerminal?.let {
            createDetailInfo(
                R.drawable.orbit_icon_terminal_small_secondary,
                R.string.mobile_search_detail_destination_terminal,
                it
            )
        }
        val gateTo = flight.arrivalGate?.let {
            createDetailInfo(
                R.drawable.orbit_icon_boarding_gate_small_secondary,
                R.string.mobile_mmb_my_bookings_booking_details_destination_gate_label,
                it
            )
        }

        return SegmentDetailVisual(
            departureDate = nextDayDepartureWarning,
            departureNextDateWarning = createDepartureDateWarningIfNeeded(nextDayDepartureWarning, flight),
            departureCity = flight.cityFrom,
            departurePlace = flight.placeFromForResultDetail,
            departureTime = formattedDepartureTime,
            hasPriorityBoarding = flight.hasPriorityBoarding,
            carrierName = flight.carrierName,
            carrierType = getCarrierType(flight.vehicleType),
            carrierIconUrl = flight.carrierId,
            cabinClass = flight.cabinClass.getDescription(resources),
            flightNumberInfo = flightNumber,
            operatingAirlineInfo = operatingAirline,
            duration = formattedDuration,
            departureTerminalInfo = terminalFrom,
            departureGateInfo = gateFrom,
            arrivalTerminalInfo = terminalTo,
            arrivalGateInfo = gateTo,
            arrivalDate = nextDayArrivalWarning,
            arrivalNextDateWarning = createArrivalNextDayWarningIfNeeded(nextDayArrivalWarning, flight),
            arrivalCity = flight.cityTo,
            arrivalPlace = flight.placeToForResultDetail,
            arrivalTime = formattedArrivalTime,
            isHidden = flight.isThrowAwayTicket,
            amenities = flight.amenities?.let {
                createAmenitiesVisual(it)
            } ?: SegmentAmenitiesVisual()
        )
    }

    /**
     * The text is chosen only when a date string was produced. Aircraft segments use the
     * flight-only wording, and all others use the bus/train wording.
     */
    private fun createDepartureDateWarningIfNeeded(nextDayDepartureWarning: String, flight: TravelSegment) =
        if (nextDayDepartureWarning.isNotEmpty()) {
            val stringRes = if (flight.vehicleType == AIRCRAFT) {
                R.string.mobile_search_detail_alert_departing_next_day_flight_only
            } else {
                R.string.mobile_search_detail_alert_departing_next_day_bus_train
            }
            resources.getString(stringRes)
        } else {
            ""
        }

    /**
     * Same rule as the departure warning, but driven by the arrival date string.
     */
    private fun createArrivalNextDayWarningIfNeeded(nextDayArrivalWarning: String, flight: TravelSegment) =
        if (nextDayArrivalWarning.isNotEmpty()) {
            val stringRes = if (flight.vehicleType == AIRCRAFT) {
                R.string.mobile_search_detail_alert_arriving_next_day_flight_only
            } else {
                R.string.mobile_search_detail_alert_arriving_next_day_bus_train
            }
            resources.getString(stringRes)
        } else {
            ""
        }


    /**
     * Describes the gap between two consecutive segments. Baggage recheck and the hidden flag are
     * taken from the next segment, and the paid guarantee from the segment just flown.
     */
    private fun createLayoverVisual(flight: TravelSegment, nextFlight: TravelSegment): SectorLayoverDetailVisual {
        // UTC difference. For example, arriving at 10:00 UTC and leaving at 12:30 UTC gives a
        // period of 2 h 30 min, which is formatted into the layover string.
        val duration = nextFlight.departureTimeUtc - flight.arrivalTimeUtc
        return SectorLayoverDetailVisual(
            duration = resources.getString(R.string.mobile_search_detail_info_layover, unitsHelper.formatPeriod(duration.toPeriod())),
            isRecheckBaggageNeeded = nextFlight.isBagsRecheckRequired,
            paidGuarantee = flight.paidGuarantee,
            departurePlaceChangeWarning = createDepartureFromAnotherPlaceWarning(flight, nextFlight),
            selfTransferPlace = nextFlight.placeFrom,
            isHidden = nextFlight.isThrowAwayTicket
        )
    }

    /**
     * The skeleton asks for the full weekday name, day of month and abbreviated month, and
     * UnitsHelper orders them for the locale.
     */
    private fun createDateStringWithDayOfWeek(departureTime: Long): String =
        unitsHelper.formatTimeWithSkeleton(departureTime.toLocalDateTime(), "EEEE dMMM")

    /**
     * Day and abbreviated month only, used for the day-change warnings on segment cards.
     */
    private fun createDateString(departureTime: Long) =
        unitsHelper.formatTimeWithSkeleton(departureTime.toLocalDateTime(), "dMMM")

    /**
     * Zero or negative gives null, 1 uses the singular string, and any larger count, such as 3,
     * uses the plural string with the count. The city comes from the last segment of the
     * unfiltered list.
     */
    private fun createNightInDestinationString(sector: TravelSector): String? {
        val cityTo = sector.segments.last().cityTo
        val nightsInDestination = sector.nightsInDestination
        return when {
            nightsInDestination <= 0 -> null
            nightsInDestination == 1 -> resources.getString(R.string.result_one_night_in_destination, cityTo)
            else -> resources.getString(R.string.result_nights_in_destination, nightsInDestination, cityTo)
        }
    }

    /**
     * Joins the carrier id and number with one space. For example, carrier "XX" and number "123"
     * give "XX 123".
     */
    private fun createFlightNumber(flight: TravelSegment): String {
        return "%s %s".format(flight.carrierId, flight.flightNumber)
    }

    /**
     * All three vehicle-type mappings here are exhaustive whens without else, so a new VehicleType
     * must be added to each of them.
     */
    private fun getCarrierType(vehicleType: VehicleType): CarrierType {
        return when (vehicleType) {
            AIRCRAFT -> CarrierType.PLANE
            TRAIN -> CarrierType.TRAIN
            BUS -> CarrierType.BUS
        }
    }

    private fun createFlightNumberLabel(vehicleType: VehicleType): String {
        val stringRes = when (vehicleType) {
            AIRCRAFT -> R.string.mobile_search_detail_flight_no
            TRAIN -> R.string.mobile_search_detail_train_no
            BUS -> R.string.mobile_search_detail_bus_no
        }
        return resources.getString(stringRes)
    }

    private fun createFlightNumberIcon(vehicleType: VehicleType): Int =
        when (vehicleType) {
            AIRCRAFT -> R.drawable.orbit_icon_airplane_medium_secondary
            TRAIN -> R.drawable.orbit_icon_train_medium_secondary
            BUS -> R.drawable.orbit_icon_bus_medium_secondary
        }

    /**
     * Compares the previous sector's last segment with this sector's first segment. The four
     * branches cover every aircraft/ground pairing: air to air, ground to air, ground to ground,
     * and air to ground, in that order. No previous segment, or a matching place, gives an empty
     * string.
     */
    private fun createDepartureFromDifferentPlaceWarning(previousFlight: TravelSegment?, currentFlight: TravelSegment): String {
        return if (previousFlight != null && previousFlight.flyTo != currentFlight.flyFrom) {
            val stringRes = when {
                previousFlight.vehicleType == AIRCRAFT
                        && currentFlight.vehicleType == AIRCRAFT -> {
                    R.string.mobile_search_detail_warning_return_from_different_place_flight_only
                }
                previousFlight.vehicleType != AIRCRAFT
                        && currentFlight.vehicleType == AIRCRAFT -> {
                    R.string.mobile_search_detail_warning_return_from_different_place_flight_related
                }
                previousFlight.vehicleType != AIRCRAFT
                        && currentFlight.vehicleType != AIRCRAFT -> {
                    R.string.mobile_search_detail_warning_return_from_different_place_bus_train
                }
                previousFlight.vehicleType == AIRCRAFT
                        && currentFlight.vehicleType != AIRCRAFT -> {
                    R.string.mobile_search_detail_warning_return_from_different_place_ground_transport_related
                }
                else -> null
            }

            stringRes?.let { resources.getString(it) } ?: ""
        } else {
            ""
        }
    }

    /**
     * Applies only to return sectors whose final arrival place differs from the itinerary's first
     * departure place. The wording depends on whether the first segment and this last segment are
     * aircraft.
     */
    private fun createArrivalToDifferentPlaceWarning(firstFlight: TravelSegment, currentFlight: TravelSegment, isReturn: Boolean): String {
        return if (isReturn && firstFlight.flyFrom != currentFlight.flyTo) {
            val stringRes = when {
                firstFlight.vehicleType == AIRCRAFT
                        && currentFlight.vehicleType == AIRCRAFT -> {
                    R.string.mobile_search_detail_warning_return_to_different_place_flight_only
                }
                firstFlight.vehicleType != AIRCRAFT
                        && currentFlight.vehicleType == AIRCRAFT -> {
                    R.string.mobile_search_detail_warning_return_to_different_place_flight_related
                }
                firstFlight.vehicleType != AIRCRAFT
                        && currentFlight.vehicleType != AIRCRAFT -> {
                    R.string.mobile_search_detail_warning_return_to_different_place_bus_train
                }
                firstFlight.vehicleType == AIRCRAFT
                        && currentFlight.vehicleType != AIRCRAFT -> {
                    R.string.mobile_search_detail_warning_return_to_different_place_ground_transport_related
                }
                else -> null
            }

            stringRes?.let { resources.getString(it) } ?: ""
        } else {
            ""
        }
    }

    /**
     * Used inside a sector, between two consecutive segments. It has the same four pairings as the
     * sector-to-sector warning but uses the departure-from-another-place strings.
     */
    private fun createDepartureFromAnotherPlaceWarning(previousFlight: TravelSegment, currentFlight: TravelSegment): String {
        return if (previousFlight.flyTo != currentFlight.flyFrom) {
            val stringRes = when {
                previousFlight.vehicleType == AIRCRAFT
                        && currentFlight.vehicleType == AIRCRAFT -> {
                    R.string.mobile_search_detail_warning_departure_from_another_place_flight_only
                }
                previousFlight.vehicleType != AIRCRAFT
                        && currentFlight.vehicleType == AIRCRAFT -> {
                    R.string.mobile_search_detail_warning_departure_from_another_place_flight_related
                }
                previousFlight.vehicleType != AIRCRAFT
                        && currentFlight.vehicleType != AIRCRAFT -> {
                    R.string.mobile_search_detail_warning_departure_from_another_place_bus_train
                }
                previousFlight.vehicleType == AIRCRAFT
                        && currentFlight.vehicleType != AIRCRAFT -> {
                    R.string.mobile_search_detail_warning_departure_from_another_place_ground_transport_related
                }
                else -> null
            }

            stringRes?.let { resources.getString(it) } ?: ""
        } else {
            ""
        }
    }

    /**
     * Resolves the name resource and then delegates to the overload below, so a null value still
     * yields null.
     */
    private fun createDetailInfo(@DrawableRes iconResId: Int, @StringRes nameResId: Int, value: String?): DetailInfoVisual? =
        createDetailInfo(iconResId, resources.getString(nameResId), value)

    private fun createDetailInfo(@DrawableRes iconResId: Int, name: String, value: String?): DetailInfoVisual? =
        value?.let { DetailInfoVisual(iconResId, name, it) }

    /**
     * With no suffix there is no row. Otherwise the logo URL is built from the carrier id with 2
     * dp converted to rounded pixels, and the value may still be null.
     */
    private fun createAsyncDetailInfo(logoSuffix: String?, value: String?): DetailAsyncInfoVisual? =
        logoSuffix?.let {
            DetailAsyncInfoVisual(
                imageUrl = formatAirlineImageUrl(it, resources.dpToPxRounded(2)),
                label = resources.getString(R.string.mobile_search_detail_operating_airline),
                value = value
            )
        }

    private fun convertSeatMetrics(seatSize: Amenities.SeatSize): String? {
        // Converts only when the device is not using the metric system and the unit is exactly
        // "cm". Otherwise a non-empty size is shown through its own toString.
        val sizeCentimeters = !unitsHelper.isUsingMetricSystem() && seatSize.sizeUnit == "cm"
        return when {
            sizeCentimeters -> {
                // value may be a range in cm; each part is converted to inches
                val centimetersStr = seatSize.sizeValue?.let { value ->
                    val centimeters = value.split("-").map { part ->
                        part.toDoubleOrNull() ?: return seatSize.sizeValue
                    }
                    val inches = centimeters.map { unitsHelper.convertCentimetersToInches(it) }
                    inches.joinToString("-") {
                        // Locale.US keeps a dot as the decimal mark, and one decimal place is
                        // kept. For example, 31.496 becomes "31.5", and a range joins as
                        // "31.5-33.9".
                        String.format(Locale.US, "%1\$.1f", it)
                    }
                }
                // A null sizeValue in centimetres gives null here, so the row is dropped even
                // though the unit is known.
                centimetersStr?.let { "$it ${resources.getString(R.string.android_inch_unit)}" }
            }
            // An empty size in any unit gives null, which hides the row.
            !seatSize.isEmpty -> seatSize.toString()
            else -> null
        }
    }

    /**
     * Only the calendar dates are compared, and the times of day are dropped. For example, 23:50
     * and 00:10 the next day count as different dates.
     */
    private fun isSameDate(dateTime1: Long, dateTime2: Long): Boolean {
        val date1 = dateTime1.toLocalDateTime()
        val date2 = dateTime2.toLocalDateTime()
        return date1.toLocalDate().isEqual(date2.toLocalDate())
    }
}
