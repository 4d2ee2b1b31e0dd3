/*
 * Labels four trip types; value is a plain property, not a LoggingEnum override.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class TripType(val value: String) {
    ONE_WAY("Oneway"),
    RETURN("Return"),
    MULTICITY("Multicity"),
    NOMAD("Nomad"),
}
