/*
 * Manage-my-booking screen groups, logged in lowercase with spaces, which Category entries point
 * to.
 */
package com.draviria.android.feature.tracking.event.model.enums

enum class MmbScreen(override val value: String) : LoggingEnum {
    FLIGHT_SERVICES("flight services"),
    TRIP_SERVICES("trip services"),
    SPECIFIC_SERVICES("specific services"),
}
