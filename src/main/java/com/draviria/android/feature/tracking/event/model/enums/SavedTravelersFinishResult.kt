package com.draviria.android.feature.tracking.event.model.enums

/**
 * How a saved-traveler sharing step ended.
 */
enum class SavedTravelersFinishResult(override val value: String) : LoggingEnum {
    Success("Success"),
    Error("Error"),
}
