package com.draviria.android.feature.tracking.event.model.enums

/**
 * The traveler's age category; values are lowercase.
 */
enum class TravelerType(override val value: String) : LoggingEnum {
    INFANT("infant"),
    CHILD("child"),
    ADULT("adult"),
}
