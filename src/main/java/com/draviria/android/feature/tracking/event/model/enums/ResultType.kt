package com.draviria.android.feature.tracking.event.model.enums

/**
 * Separates flight results from destination results by a capitalized string value.
 */
enum class ResultType(val value: String) {
    FLIGHTS("Flights"),
    DESTINATIONS("Destinations"),
}
