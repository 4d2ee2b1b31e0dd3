/*
 * Turns a route check-in's passenger records into per-passenger display models carrying status
 * text, colour, pass links and a click action. Each public entry point picks a passenger list,
 * filtered by status or not, and passes it to one private builder that runs the status mappers for
 * every passenger. Colour for the unavailable-type statuses also depends on the segment's status.
 * The waiting text embeds the segment's close time, shown in the device time zone.
 */
package com.draviria.android.managemybooking.model.checkin.factory

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.model.checkin.ui.CheckInPassengerVisual
import com.skypicker.main.R
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.extension.toDateTime
import com.evtevia.skypicker.realm.RPassengerCheckIn
import com.evtevia.skypicker.realm.RRouteCheckIn
import org.joda.time.DateTimeZone

class CheckInPassengerVisualFactory(
        private val resources: ResourcesHelper,
        private val unitsHelper: UnitsHelper,
        private val moshi: Moshi
) {

    fun createVisualPassengers(
            checkInSegment: RRouteCheckIn
    ) = createVisualPassengers(checkInSegment, checkInSegment.passengers)

    /**
     * Keeps passengers whose status equals one of the given strings. With no strings passed, the
     * result is empty.
     */
    fun createVisualPassengersForStatus(
            checkInSegment: RRouteCheckIn,
            vararg status: String
    ) = createVisualPassengers(
            checkInSegment = checkInSegment,
            list = checkInSegment.passengers.toList()
                    .filter {
                        it.status in status
                    }
    )

    /**
     * The count is taken over all segment passengers, not over relevantPassengers. So a
     * two-passenger segment with one relevant passenger still returns that one, while a
     * single-passenger segment always returns an empty list.
     */
    fun getPassengersToShowInCell(
            checkInSegment: RRouteCheckIn,
            relevantPassengers: List<CheckInPassengerVisual>
    ) = relevantPassengers.takeIf { checkInSegment.passengers.size > 1 } ?: emptyList()

    /**
     * Records without a linked passenger are dropped by mapNotNull, so the output can be shorter
     * than the input. Missing passes give empty ids and URLs.
     */
    private fun createVisualPassengers(
            checkInSegment: RRouteCheckIn,
            list: List<RPassengerCheckIn>
    ) = list.mapNotNull { passengerCheckIn ->
        passengerCheckIn.passenger?.let { passenger ->
            CheckInPassengerVisual(
                    id = passenger.id,
                    nameText = passenger.fullName,
                    statusText = getPassengerStatusDescription(
                            checkInSegment = checkInSegment,
                            status = passengerCheckIn.status
                    ),
                    statusTextColor = getPassengerStatusColor(
                            checkInSegment = checkInSegment,
                            status = passengerCheckIn.status
                    ),
                    boardingPassId = passengerCheckIn.boardingPass?.id ?: "",
                    boardingPassUrl = passengerCheckIn.boardingPass?.info?.url ?: "",
                    pkPassId = passengerCheckIn.pkPass?.id ?: "",
                    pkPassUrl = passengerCheckIn.pkPass?.info?.url ?: "",
                    listenerType = getPassengerClickListenerType(passengerCheckIn.status),
                    rawStatus = passengerCheckIn.status
            )
        }
    }

    /**
     * An unlisted status, such as "ground_processing", gives an empty string.
     */
    private fun getPassengerStatusDescription(
            checkInSegment: RRouteCheckIn,
            status: String
    ) = when (status) {
        "provide_details",
        "waiting_for_details",
        "provide_apaxi",
        "waiting_for_apaxi" ->
            resources.getString(R.string.mobile_mmb_tickets_state_passenger_details_required)
        "processing",
        "waiting_for_checkin" ->
            resources.getString(
                    R.string.mobile_mmb_tickets_waiting_for_details_boarding_pass_ready_available_before,
                    getFormattedCloseAtTime(checkInSegment))
        "missed" ->
            resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_state_no_details_provided)
        "done", "ground_done" ->
            resources.getString(R.string.mobile_mmb_tickets_state_ready_to_download)
        "restricted", "failed", "unavailable" ->
            resources.getString(R.string.mobile_mmb_tickets_checkin_airport_info_airport_checkin_required_keep_receipt)
        else -> ""
    }

    /**
     * If parsing closeAt gives null, the raw closeAt string is shown unchanged.
     */
    private fun getFormattedCloseAtTime(checkIn: RRouteCheckIn): String {
        /* Reformat closeAt to be in local timezone */
        return checkIn.closeAt.toDateTime(moshi)
                ?.withZone(DateTimeZone.getDefault())
                ?.let { unitsHelper.formatTime(it, UnitsHelper.TimeOutput.DATE_TIME) }
                ?: checkIn.closeAt
    }

    private fun getPassengerStatusColor(
            checkInSegment: RRouteCheckIn,
            status: String
    ): Int {
        // The four unavailable-type statuses have no fixed colour; their colour comes from the
        // segment status.
        val colorRes = when (status) {
            "provide_details",
            "waiting_for_details",
            "provide_apaxi",
            "waiting_for_apaxi" ->
                R.color.orbit_orange_normal
            "processing",
            "waiting_for_checkin" ->
                R.color.orbit_text_secondary
            "missed",
            "failed",
            "restricted",
            "unavailable" ->
                getUnavailableColorBySegmentStatus(checkInSegment)
            "done", "ground_done" ->
                R.color.orbit_green_normal
            else -> R.color.orbit_text_secondary
        }
        return resources.getColor(colorRes)
    }

    /**
     * "missed", "failed" and any other unlisted status get NONE.
     */
    private fun getPassengerClickListenerType(status: String): CheckInPassengerVisual.ClickListenerType {
        return when (status) {
            "done", "ground_done" ->
                CheckInPassengerVisual.ClickListenerType.SHOW_TICKET
            "provide_details", "waiting_for_details" ->
                CheckInPassengerVisual.ClickListenerType.ADD_PASSENGER_INFO
            "provide_apaxi", "waiting_for_apaxi" ->
                CheckInPassengerVisual.ClickListenerType.APAXI
            else ->
                CheckInPassengerVisual.ClickListenerType.NONE
        }
    }

    /**
     * For example, a "failed" passenger in a "some_checkins_done_some_failed" segment is red, but
     * the same passenger in a segment whose status is "failed" is orange.
     */
    private fun getUnavailableColorBySegmentStatus(checkIn: RRouteCheckIn): Int {
        return when (checkIn.status) {
            "some_checkins_done_some_failed",
            "some_checkins_done_some_missed",
            "other" ->
                R.color.orbit_red_normal
            else ->
                R.color.orbit_orange_normal
        }
    }
}
