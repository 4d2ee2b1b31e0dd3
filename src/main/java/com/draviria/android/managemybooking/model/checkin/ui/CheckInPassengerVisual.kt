/*
 * Holds display values for one check-in passenger row: text, color, boarding pass and pk pass IDs
 * and URLs.
 */
package com.draviria.android.managemybooking.model.checkin.ui

import com.draviria.mobile.util.model.JsonObject

data class CheckInPassengerVisual(
    val id: Int,
    val nameText: String,
    val statusText: String,
    val statusTextColor: Int,
    val boardingPassId: String,
    val boardingPassUrl: String,
    val pkPassId: String,
    val pkPassUrl: String,
    val listenerType: ClickListenerType,
    val rawStatus: String,
) : JsonObject() {

    /**
     * Each row selects exactly one of these four listener kinds.
     */
    enum class ClickListenerType {
        NONE,
        ADD_PASSENGER_INFO,
        APAXI,
        SHOW_TICKET,
    }
}
