/*
 * Maps a route's check-in status string to the label, kind and style of its check-in button. Both
 * getButtonText and getButtonType read the status through RRoute, while getButtonStyle reads it
 * straight from an RRouteCheckIn. For example, "failed" yields the request-refund text,
 * REQUEST_REFUND and SECONDARY, while "provide_apaxi" yields the add-passenger-info text, APAXI
 * and PRIMARY. The status strings are listed separately in each `when`, so adding a status means
 * updating all three methods.
 */
package com.draviria.android.managemybooking.model.checkin.factory

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.model.checkin.ui.CheckInSegmentVisual
import com.skypicker.main.R
import com.evtevia.skypicker.realm.RRoute
import com.evtevia.skypicker.realm.RRouteCheckIn

class CheckInButtonVisualFactory(private val resources: ResourcesHelper) {

    /**
     * Returns an empty string when the route has no check-in or its status is null, and also for
     * any status not listed below, so callers get no label in those cases.
     */
    fun getButtonText(route: RRoute): String {
        val status = route.checkIn?.status ?: return ""

        return when (status) {
            "some_checkins_missed_some_failed",
            "failed",
            "some_checkins_done_some_failed" -> {
                resources.getString(R.string.mobile_mmb_tickets_checkin_airport_button_request_refund)
            }
            "restricted",
            "missed",
            "ground_unavailable",
            "unavailable",
            "some_checkins_done_some_missed" -> {
                resources.getString(R.string.mobile_mmb_tickets_self_checkin_button_show_eticket)
            }
            "provide_details",
            "provide_apaxi",
            "waiting_for_apaxi",
            "waiting_for_details" -> {
                // The apaxi and details statuses share one label here, but getButtonType tells
                // them apart as APAXI and ADD_PASSENGER_INFO.
                resources.getString(R.string.mobile_mmb_tickets_waiting_for_details_button_add_passenger_info)
            }
            else -> ""
        }
    }

    fun getButtonType(route: RRoute): CheckInSegmentVisual.ButtonType {
        val status = route.checkIn?.status ?: return CheckInSegmentVisual.ButtonType.NONE

        return when (status) {
            "some_checkins_missed_some_failed",
            "failed",
            "some_checkins_done_some_failed" -> {
                CheckInSegmentVisual.ButtonType.REQUEST_REFUND
            }
            "restricted",
            "missed",
            "ground_unavailable",
            "unavailable",
            "some_checkins_done_some_missed" -> {
                CheckInSegmentVisual.ButtonType.SHOW_E_TICKET
            }
            "provide_details",
            "waiting_for_details" -> {
                CheckInSegmentVisual.ButtonType.ADD_PASSENGER_INFO
            }
            "provide_apaxi",
            "waiting_for_apaxi" -> {
                CheckInSegmentVisual.ButtonType.APAXI
            }
            else -> CheckInSegmentVisual.ButtonType.NONE
        }
    }

    /**
     * Takes the check-in segment itself rather than the route. Failure statuses get the SECONDARY
     * style, every other listed status gets PRIMARY, and unlisted statuses get NONE.
     */
    fun getButtonStyle(checkInSegment: RRouteCheckIn): CheckInSegmentVisual.ButtonStyle {
        val status = checkInSegment.status

        return when (status) {
            "some_checkins_missed_some_failed",
            "failed",
            "some_checkins_done_some_failed" -> {
                CheckInSegmentVisual.ButtonStyle.SECONDARY
            }
            "restricted",
            "missed",
            "provide_details",
            "ground_unavailable",
            "unavailable",
            "provide_apaxi",
            "some_checkins_done_some_missed",
            "waiting_for_apaxi",
            "waiting_for_details" -> {
                CheckInSegmentVisual.ButtonStyle.PRIMARY
            }
            else -> CheckInSegmentVisual.ButtonStyle.NONE
        }
    }
}
