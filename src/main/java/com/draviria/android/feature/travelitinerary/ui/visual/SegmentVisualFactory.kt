/*
 * Builds the display model for one travel segment from its domain data and its neighbours in the
 * itinerary. create first works out the "different place" warnings by comparing this segment with
 * the previous, next, first and last segments. It then hands off to private helpers that build the
 * departure and arrival points and the detail rows. Amenities, carriers and ticket numbers come
 * from the injected factories. All text comes from ResourcesHelper, and dates and times use the
 * default locale; a date string is produced only when the calendar day changes, and that same
 * string decides whether a next-day warning appears.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.feature.travelitinerary.domain.VehicleType
import com.draviria.android.feature.travelitinerary.domain.isGroundTransport
import com.draviria.android.feature.travelitinerary.ui.R
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.DurationStyle
import java.util.Locale
import kiwi.orbit.compose.icons.R.drawable
import kotlinx.datetime.LocalDateTime

class SegmentVisualFactory(
    private val amenitiesVisualFactory: AmenitiesVisualFactory,
    private val carrierVisualFactory: CarrierVisualFactory,
    private val ticketsNumbersVisualFactory: TicketsNumbersVisualFactory,
    private val resources: ResourcesHelper
) {

    @SuppressLint("DeprecatedFeatureDetector")
    fun create(
        previousSegmentInGeneral: TravelSegment?,
        previousSegmentFromThisSector: TravelSegment?,
        segment: TravelSegment,
        nextSegment: TravelSegment?,
        firstSegment: TravelSegment?,
        lastSegment: TravelSegment?,
        itineraryTravelType: TravelType
    ): SegmentVisual {
        // Flags the departure only on the first segment of a RETURN itinerary, when the last
        // segment's check against this segment returns true. A null lastSegment makes the safe
        // call yield null, and `== true` turns that into false.
        val segmentHasDifferentPlaceWarningForDeparture =
            segment == firstSegment && itineraryTravelType == TravelType.RETURN &&
                lastSegment?.isStationArrivalDifferentWithDeparture(segment) == true

        // Because && binds tighter than ||, this reads as (last segment of a RETURN trip checked
        // against firstSegment) OR (this segment checked against nextSegment). The next-segment
        // check therefore applies to every segment, whatever the travel type.
        val segmentHasDifferentPlaceWarningArrival =
            segment == lastSegment && itineraryTravelType == TravelType.RETURN &&
                segment.isStationArrivalDifferentWithDeparture(firstSegment) ||
                segment.isStationArrivalDifferentWithDeparture(nextSegment)

        // The departure warning also fires when the previous segment in the whole itinerary, not
        // just this sector, fails the station check against this segment. A null previous segment
        // counts as no warning.
        val hasDifferentPlaceWarningDeparture =
            segmentHasDifferentPlaceWarningForDeparture || previousSegmentInGeneral?.isStationArrivalDifferentWithDeparture(
                segment
            ) == true

        val transport = segment.transport
        // Warnings use previousSegmentInGeneral, while the departure date uses
        // previousSegmentFromThisSector. A sector's first segment therefore never shows a
        // departure date, even if an earlier sector ended on a different day.
        return SegmentVisual(
            amenities = getAmenities(segment),
            arrival = createArrival(segment, segmentHasDifferentPlaceWarningArrival),
            cabinClass = getCabinClass(transport.cabinClass),
            carrier = carrierVisualFactory.createCarrier(transport = transport),
            departure = createDeparture(
                segment = segment,
                previousSegment = previousSegmentFromThisSector,
                hasDifferentPlaceWarning = hasDifferentPlaceWarningDeparture
            ),
            duration = formatLocalized(segment.duration, style = DurationStyle.Itinerary, Locale.getDefault()),
            flightNumber = getFlightNumberInfo(segment),
            hasPriorityBoarding = transport.hasPriorityBoarding,
            isGroundTransfer = segment.isGroundTransport,
            isHidden = segment.isHidden,
            operatingCarrier = carrierVisualFactory.createOperatingCarrier(transport),
            ticketsNumbers = ticketsNumbersVisualFactory.create(segment)
        )
    }

    /**
     * The arrival date is compared with this segment's own departure date. The next-date warning
     * shows only when that date is non-empty and the segment is not hidden. Arrival points never
     * carry a delay.
     */
    @SuppressLint("DeprecatedFeatureDetector")
    private fun createArrival(segment: TravelSegment, hasDifferentPlaceWarning: Boolean): SegmentVisual.Point {
        val arrival = segment.arrival
        val arrivalDate = getArrivalDate(segment)
        return SegmentVisual.Point(
            city = arrival.city.name,
            date = arrivalDate,
            gateInfo = getArrivalGateInfo(arrival.gate),
            isNextDateWarningVisible = arrivalDate.isNotEmpty() && !segment.isHidden,
            nextDateWarning = getArrivalNextDayWarning(arrivalDate, segment),
            place = arrival.detailName,
            hasDifferentPlaceWarning = hasDifferentPlaceWarning,
            terminalInfo = getArrivalTerminalInfo(arrival.terminal, segment.transport.vehicleType),
            time = formatLocalized(arrival.time.time, Locale.getDefault()),
            delay = null
        )
    }

    /**
     * Departure points pass through departure.delay, unlike arrivals. The date and next-day
     * warning depend on the previous segment of the same sector.
     */
    @SuppressLint("DeprecatedFeatureDetector")
    private fun createDeparture(
        segment: TravelSegment,
        previousSegment: TravelSegment?,
        hasDifferentPlaceWarning: Boolean
    ): SegmentVisual.Point {
        val departure = segment.departure
        val departureDate = getDepartureDate(previousSegment, segment)
        return SegmentVisual.Point(
            city = departure.city.name,
            date = departureDate,
            gateInfo = getDepartureGateInfo(departure.gate),
            isNextDateWarningVisible = departureDate.isNotEmpty() && !segment.isHidden,
            nextDateWarning = getDepartureNextDayWarning(departureDate, segment),
            place = departure.detailName,
            hasDifferentPlaceWarning = hasDifferentPlaceWarning,
            terminalInfo = getDepartureTerminalInfo(departure.terminal, segment.transport.vehicleType),
            time = formatLocalized(departure.time.time, Locale.getDefault()),
            delay = departure.delay
        )
    }

    /**
     * A segment without amenities gets a default AmenitiesVisual rather than null.
     */
    private fun getAmenities(segment: TravelSegment): AmenitiesVisual =
        segment.amenities?.let { amenities ->
            amenitiesVisualFactory.create(amenities)
        } ?: AmenitiesVisual()

    /**
     * Only calendar dates are compared. Leaving at 23:10 on the 3rd and arriving at 01:05 on the
     * 4th yields the formatted 4th. Leaving and arriving on the same day yields "", which also
     * suppresses the arrival warning.
     */
    private fun getArrivalDate(segment: TravelSegment): String {
        val arrivalDate = segment.arrival.time
        val departureDate = segment.departure.time
        return if (arrivalDate.date != departureDate.date) {
            getDateString(arrivalDate)
        } else {
            ""
        }
    }

    /**
     * Returns "" when there is no previous segment or it arrived on the same day. If the previous
     * segment arrived on the 3rd and this one departs on the 4th, the 4th is shown.
     */
    private fun getDepartureDate(previousSegment: TravelSegment?, segment: TravelSegment): String {
        val previousArrivalDate = previousSegment?.arrival?.time
        val departureDate = segment.departure.time
        return if (previousArrivalDate != null && previousArrivalDate.date != departureDate.date) {
            getDateString(departureDate)
        } else {
            ""
        }
    }

    /**
     * An empty date means no day change, so there is no warning. This when is an expression and
     * must cover every VehicleType, so adding a type requires a branch here.
     */
    private fun getArrivalNextDayWarning(
        arrivalDate: String,
        segment: TravelSegment
    ): String = if (arrivalDate.isEmpty()) {
        ""
    } else {
        when (segment.transport.vehicleType) {
            VehicleType.AIRCRAFT ->
                resources.getString(R.string.mobile_search_detail_alert_arriving_next_day_flight_only)
            VehicleType.TRAIN,
            VehicleType.BUS ->
                resources.getString(R.string.mobile_search_detail_alert_arriving_next_day_bus_train)
        }
    }

    /**
     * Mirrors the arrival warning, using the departing strings. Train and bus share one text, and
     * aircraft has its own.
     */
    private fun getDepartureNextDayWarning(
        departureDate: String,
        segment: TravelSegment
    ): String = if (departureDate.isEmpty()) {
        ""
    } else {
        when (segment.transport.vehicleType) {
            VehicleType.AIRCRAFT ->
                resources.getString(R.string.mobile_search_detail_alert_departing_next_day_flight_only)
            VehicleType.TRAIN,
            VehicleType.BUS ->
                resources.getString(R.string.mobile_search_detail_alert_departing_next_day_bus_train)
        }
    }

    /**
     * A null gate gives no gate row; otherwise the row uses the destination gate label.
     */
    private fun getArrivalGateInfo(gate: String?): DetailVisual? =
        gate?.let {
            DetailVisual(
                iconId = drawable.ic_orbit_boarding_gate,
                label = resources.getString(R.string.mobile_mmb_my_bookings_booking_details_destination_gate_label),
                value = it
            )
        }

    /**
     * Same as the arrival gate, but with the source gate label.
     */
    private fun getDepartureGateInfo(gate: String?): DetailVisual? =
        gate?.let {
            DetailVisual(
                iconId = drawable.ic_orbit_boarding_gate,
                label = resources.getString(R.string.mobile_mmb_my_bookings_booking_details_source_gate_label),
                value = it
            )
        }

    /**
     * A null terminal gives no row. Aircraft use the destination terminal label; train and bus use
     * the to-station label. The icon follows the vehicle type.
     */
    private fun getArrivalTerminalInfo(terminal: String?, vehicleType: VehicleType): DetailVisual? =
        terminal?.let {
            DetailVisual(
                iconId = getCarrierIcon(vehicleType),
                label = resources.getString(
                    when (vehicleType) {
                        VehicleType.AIRCRAFT ->
                            R.string.mobile_search_detail_destination_terminal
                        VehicleType.TRAIN,
                        VehicleType.BUS ->
                            R.string.mobile_search_to_station_colon
                    }
                ),
                value = it
            )
        }

    /**
     * Departure counterpart: source terminal for aircraft, from-station for train and bus.
     */
    private fun getDepartureTerminalInfo(terminal: String?, vehicleType: VehicleType): DetailVisual? =
        terminal?.let {
            DetailVisual(
                iconId = getCarrierIcon(vehicleType),
                label = resources.getString(
                    when (vehicleType) {
                        VehicleType.AIRCRAFT ->
                            R.string.mobile_search_detail_source_terminal
                        VehicleType.TRAIN,
                        VehicleType.BUS ->
                            R.string.mobile_search_from_station_colon
                    }
                ),
                value = it
            )
        }

    /**
     * Cabin class labels come from the shared base module's resources, not this feature's R.
     */
    private fun getCabinClass(cabinClass: CabinClass): String = resources.getString(
        when (cabinClass) {
            CabinClass.ECONOMY ->
                com.draviria.android.shared.base.R.string.mobile_search_cabin_class_economy
            CabinClass.PREMIUM_ECONOMY ->
                com.draviria.android.shared.base.R.string.mobile_search_cabin_class_economy_premium
            CabinClass.BUSINESS ->
                com.draviria.android.shared.base.R.string.mobile_search_cabin_class_business
            CabinClass.FIRST_CLASS ->
                com.draviria.android.shared.base.R.string.mobile_search_cabin_class_first_class
        }
    )

    /**
     * Returns a drawable resource id. The same mapping is repeated in getFlightNumberInfo.
     */
    @DrawableRes
    private fun getCarrierIcon(vehicleType: VehicleType) = when (vehicleType) {
        VehicleType.AIRCRAFT -> drawable.ic_orbit_airplane
        VehicleType.TRAIN -> drawable.ic_orbit_train
        VehicleType.BUS -> drawable.ic_orbit_bus
    }

    /**
     * Drops the time of day and formats only the date in ItineraryPresent style.
     */
    @SuppressLint("DeprecatedFeatureDetector")
    private fun getDateString(localDateTime: LocalDateTime): String =
        formatLocalized(
            value = localDateTime.date,
            style = DateStyle.ItineraryPresent,
            locale = Locale.getDefault()
        )

    /**
     * Builds the number row for every vehicle type, not only flights. The value joins carrierId
     * and flightNumber with a space, so "AB" and "123" become "AB 123".
     */
    private fun getFlightNumberInfo(segment: TravelSegment): DetailVisual =
        segment.transport.let { transport ->
            DetailVisual(
                iconId = when (transport.vehicleType) {
                    VehicleType.AIRCRAFT -> drawable.ic_orbit_airplane
                    VehicleType.TRAIN -> drawable.ic_orbit_train
                    VehicleType.BUS -> drawable.ic_orbit_bus
                },
                label = resources.getString(
                    when (transport.vehicleType) {
                        VehicleType.AIRCRAFT -> R.string.mobile_search_detail_flight_no
                        VehicleType.TRAIN -> R.string.mobile_search_detail_train_no
                        VehicleType.BUS -> R.string.mobile_search_detail_bus_no
                    }
                ),
                value = "${transport.carrierId} ${transport.flightNumber}"
            )
        }
}
