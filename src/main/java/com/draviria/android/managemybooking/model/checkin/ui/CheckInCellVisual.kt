/*
 * Holds the display data for one check-in cell under a parent route id: text and a status icon,
 * each with a colour int. Passengers, a line drawable and a divider flag are optional.
 */
package com.draviria.android.managemybooking.model.checkin.ui

import com.draviria.mobile.util.model.JsonObject

data class CheckInCellVisual(
    val parentRouteId: String,
    val title: String,
    val titleColor: Int,
    val description: String,
    val descriptionColor: Int,
    val statusIcon: String,
    val statusIconColor: Int,
    val passengers: List<CheckInPassengerVisual> = emptyList(),
    val lineDrawable: Int? = null,
    val shouldShowDividerUnderPassengers: Boolean = false
) : JsonObject()
