package com.draviria.android.feature.tracking.event.model.enums

/**
 * The two sections of a saved traveler, logged as "Travel Document" and "Personal Details".
 */
enum class SavedTravelersPart(override val value: String) : LoggingEnum {
    TRAVEL_DOCUMENT("Travel Document"),
    PERSONAL_DETAILS("Personal Details"),
}
