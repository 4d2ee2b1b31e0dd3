/*
 * Names the four saved-traveler screens; each value string is the label exposed through
 * LoggingEnum.
 */
package com.evtevia.skypicker.logging.event.model.enums

enum class SavedTravelersScreen(override val value: String) : LoggingEnum {
    OVERVIEW("Overview"),
    ADD_TRAVELER("Add Traveler"),
    EDIT_TRAVELER("Edit Traveler"),
    PREVIEW("Preview"),
}
