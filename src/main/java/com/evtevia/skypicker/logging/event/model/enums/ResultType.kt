/*
 * Distinguishes flight results from destination results by a plain capitalized label string.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class ResultType(val value: String) {
    FLIGHTS("Flights"),
    DESTINATIONS("Destinations"),
}
