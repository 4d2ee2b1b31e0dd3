/*
 * Names the two saved-traveler sections, each carrying its label as the LoggingEnum value.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class SavedTravelersPart(override val value: String) : LoggingEnum {
    TRAVEL_DOCUMENT("Travel Document"),
    PERSONAL_DETAILS("Personal Details"),
}
