/*
 * Names the infant, child and adult traveler types with lowercase LoggingEnum labels.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class TravelerType(override val value: String) : LoggingEnum {
    INFANT("infant"),
    CHILD("child"),
    ADULT("adult"),
}
