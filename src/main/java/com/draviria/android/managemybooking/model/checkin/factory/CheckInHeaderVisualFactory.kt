/*
 * Builds header and ticket-overview display models for a route check-in, choosing description text
 * and colour from its status string. The public builders share two private mappers,
 * getHeaderDescription and getHeaderDescriptionColor. Both first check whether the check-in's own
 * route is in the past, which overrides the status, and only then switch on the status. Colours
 * are chosen as resource ids and resolved through ResourcesHelper.getColor before they leave the
 * class. Unconfirmed segments skip the status mapping and get a fixed in-progress header.
 */
package com.draviria.android.managemybooking.model.checkin.factory

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.model.checkin.ui.CheckInHeaderVisual
import com.draviria.android.managemybooking.model.checkin.ui.TicketOverview
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.getCarrierType
import com.evtevia.skypicker.extension.isInPast
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.realm.RRoute
import com.evtevia.skypicker.realm.RRouteCheckIn

class CheckInHeaderVisualFactory(private val resources: ResourcesHelper) {

    fun createTicketOverviewSegment(
            checkIn: RRouteCheckIn,
            route: RRoute,
            placesCache: PlacesCache,
            unitsHelper: UnitsHelper
    ): TicketOverview {
        val textColor: Int
        val description: String
        val routeId = route.routeId
        val fromCity = route.getLocalizedDepartureCity(placesCache)
        val toCity = route.getLocalizedArrivalCity(placesCache)
        // Only these three statuses show the departure date-time in secondary colour, and they
        // skip the past-route check. Every other status uses the shared mappers, which read
        // checkIn.route rather than the route parameter.
        when (checkIn.status) {
            "ground_unavailable", "ground_done", "done" -> {
                description = unitsHelper.formatTime(
                        route.departureTime.toLocalDateTime(),
                        UnitsHelper.TimeOutput.DATE_TIME,
                        UnitsHelper.TimeStyle.MEDIUM)
                textColor = resources.getColor(R.color.orbit_text_secondary)
            }
            else -> {
                description = getHeaderDescription(checkIn)
                textColor = getHeaderDescriptionColor(checkIn)
            }
        }
        // A missing IATA code becomes an empty string, matching the empty value used for
        // unconfirmed headers.
        val carrierIata = route.airline.iata.orEmpty()
        val carrierType = route.getCarrierType()

        return TicketOverview(routeId, fromCity, toCity, description, textColor, carrierIata, carrierType)
    }

    /**
     * Used when there is no check-in record to read. It shows the route title and fixed
     * in-progress text in blue, with an empty IATA string and a null carrier type.
     */
    fun createHeaderForUnconfirmedSegment(route: RRoute): CheckInHeaderVisual {
        val defaultTitle = getHeaderTitleFromRoute(route)
        val defaultDescription = resources.getString(R.string.mobile_mmb_tickets_state_booking_in_progress)
        val defaultDescriptionColor = resources.getColor(R.color.orbit_blue_normal)
        val defaultAirlineIata = ""
        val defaultCarrierType = null
        return CheckInHeaderVisual(defaultTitle, defaultDescription, defaultDescriptionColor,
                defaultAirlineIata, defaultCarrierType)
    }

    /**
     * Airline data come from the route, while description and colour come from the check-in status
     * through the shared mappers.
     */
    fun createHeaderForSegment(checkInSegment: RRouteCheckIn, route: RRoute): CheckInHeaderVisual {
        val defaultTitle = getHeaderTitleFromRoute(route)
        val defaultAirlineIata = route.airline.iata.orEmpty()
        val defaultCarrierType = route.getCarrierType()
        val defaultDescription = getHeaderDescription(checkInSegment)
        val defaultDescriptionColor = getHeaderDescriptionColor(checkInSegment)
        return CheckInHeaderVisual(defaultTitle, defaultDescription, defaultDescriptionColor, defaultAirlineIata, defaultCarrierType)
    }

    private fun getHeaderTitleFromRoute(route: RRoute): String {
        // For example, a route from Prague to Berlin gives "Prague — Berlin". This uses the
        // route's own localized names, not the PlacesCache lookup used by the overview.
        return "${route.departure.localizedCityName} — ${route.arrival.localizedCityName}"
    }

    private fun getHeaderDescription(checkIn: RRouteCheckIn): String {
        val route = checkIn.route
        // A past route wins over any status, so even "waiting_for_details" reads as travelled. A
        // null route skips this check and lets the status decide.
        return if (route != null && route.isInPast()) {
            resources.getString(R.string.mobile_mmb_tickets_state_travelled)
        } else {
            // The detail statuses pass singular and plural string ids plus all four detail
            // statuses to CheckInUtils. The mixed statuses pass a ratio string and one status,
            // "missed" or "done". The rest map to one fixed string each, and an unrecognised
            // status gives an empty description.
            when (checkIn.status) {
                "waiting_for_details",
                "waiting_for_apaxi",
                "provide_details",
                "provide_apaxi" ->
                    CheckInUtils.getPassengerCountStringForStatus(
                            resources,
                            checkIn,
                            R.string.mobile_mmb_tickets_waiting_for_details_state_details_required_for_passenger,
                            R.string.mobile_mmb_tickets_waiting_for_details_state_details_required_for_passengers,
                            "provide_details",
                            "waiting_for_details",
                            "provide_apaxi",
                            "waiting_for_apaxi")
                "some_checkins_processing_some_missed" ->
                    CheckInUtils.getPassengerRatioStringForStatus(
                            resources,
                            checkIn,
                            R.string.mobile_mmb_tickets_waiting_for_details_state_passengers_missed_checkin,
                            "missed")
                "waiting_for_checkin" ->
                    resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_state_waiting_for_airline)
                "processing" ->
                    resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_state_processing_checkin)
                "some_checkins_done_some_processing",
                "some_checkins_done_some_failed",
                "some_checkins_done_some_missed",
                "some_checkins_done_some_waiting_for_details" ->
                    CheckInUtils.getPassengerRatioStringForStatus(
                            resources,
                            checkIn,
                            R.string.mobile_mmb_tickets_state_available_for_passengers,
                            "done")
                "some_checkins_missed_some_failed",
                "missed",
                "failed" ->
                    resources.getString(R.string.mobile_mmb_tickets_checkin_airport_airport_checkin_required)
                "restricted",
                "unavailable" ->
                    resources.getString(R.string.mobile_mmb_tickets_self_checkin_state_checkin_for_free)
                "other" ->
                    resources.getString(R.string.mobile_mmb_tickets_state_please_check_details)
                "done", "ground_done" ->
                    resources.getString(R.string.mobile_mmb_tickets_state_available)
                "ground_processing" ->
                    resources.getString(R.string.mobile_mmb_tickets_ground_transportation_state_processing)
                "ground_unavailable" ->
                    resources.getString(R.string.mobile_mmb_tickets_ground_transportation_state_booked)
                else -> ""
            }
        }
    }

    private fun getHeaderDescriptionColor(checkIn: RRouteCheckIn): Int {
        val passedColor = R.color.orbit_text_secondary
        val route = checkIn.route
        // The return inside this branch exits the whole function, so for a past route the status
        // is never read. The status is assigned only on the else path.
        val status = if (route != null && route.isInPast()) {
            /* All checkins for the passed flights have the same color */
            return resources.getColor(passedColor)
        } else {
            checkIn.status
        }
        // For example, "some_checkins_done_some_processing" is blue here while its text is the
        // done-ratio string. An unrecognised status falls back to the same secondary colour used
        // for past routes.
        val color = when (status) {
            "some_checkins_done_some_waiting_for_details",
            "waiting_for_details",
            "waiting_for_apaxi",
            "provide_details",
            "provide_apaxi",
            "restricted",
            "some_checkins_done_some_failed",
            "some_checkins_done_some_missed",
            "some_checkins_processing_some_missed",
            "unavailable",
            "other" ->
                R.color.orbit_orange_normal
            "done",
            "ground_done",
            "ground_unavailable" ->
                R.color.orbit_green_normal
            "processing",
            "waiting_for_checkin",
            "ground_processing",
            "some_checkins_done_some_processing" ->
                R.color.orbit_blue_normal
            "missed",
            "failed",
            "some_checkins_missed_some_failed" ->
                R.color.orbit_red_normal
            else -> passedColor
        }
        // Converts the resource id to a colour int, so callers never receive a raw id.
        return resources.getColor(color)
    }
}
