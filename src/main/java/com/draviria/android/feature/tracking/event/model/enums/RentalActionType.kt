package com.draviria.android.feature.tracking.event.model.enums

/**
 * Rental pick-up or drop-off action, each carrying a hyphenated display string.
 */
enum class RentalActionType(val value: String) {
    PICK_UP("Pick-up"),
    DROP_OFF("Drop-off")
}
