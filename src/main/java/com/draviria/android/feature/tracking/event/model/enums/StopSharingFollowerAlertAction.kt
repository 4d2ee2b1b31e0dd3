package com.draviria.android.feature.tracking.event.model.enums

/**
 * The choices of the stop-sharing alert.
 */
enum class StopSharingFollowerAlertAction(override val value: String) : LoggingEnum {
    Cancel("Cancel"),
    StopSharing("Stop Sharing"),
}
