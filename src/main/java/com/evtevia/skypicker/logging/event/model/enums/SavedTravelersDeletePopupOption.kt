/*
 * Names the two delete-popup choices, each carrying its label as the LoggingEnum value.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class SavedTravelersDeletePopupOption(override val value: String) : LoggingEnum {
    DELETE("Delete"),
    CANCEL("Cancel"),
}
