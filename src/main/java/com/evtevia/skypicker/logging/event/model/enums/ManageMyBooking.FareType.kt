package com.evtevia.skypicker.logging.event.model.enums

/**
 * These strings are shorter than SelectedFareType's, e.g. "Saver" versus "Saver Ticket".
 */
enum class `ManageMyBooking$FareType`(override val value: String) : LoggingEnum {
    NONE("None"),
    LEGACY("Legacy"),
    SAVER("Saver"),
    STANDARD("Standard"),
    FLEXI("Flexi"),
}
