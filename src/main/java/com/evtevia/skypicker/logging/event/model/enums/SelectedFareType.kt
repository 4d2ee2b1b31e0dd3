/*
 * Names three fare tiers whose labels match Type's SAVER, STANDARD and FLEXI exactly.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class SelectedFareType(override val value: String) : LoggingEnum {
    SAVER("Saver Ticket"),
    STANDARD("Standard Ticket"),
    FLEXI("Flexi Ticket"),
}
