/*
 * Three journey types with lowercase labels that match their constant names.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class JourneyType(override val value: String) : LoggingEnum {
    ONEWAY("oneway"),
    RETURN("return"),
    MULTICITY("multicity")
}
