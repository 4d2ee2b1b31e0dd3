package com.draviria.android.feature.tracking.event.model.enums

/**
 * The delete popup choice, logged as "Delete" or "Cancel".
 */
enum class SavedTravelersDeletePopupOption(override val value: String) : LoggingEnum {
    DELETE("Delete"),
    CANCEL("Cancel"),
}
