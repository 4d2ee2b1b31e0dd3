package com.draviria.android.feature.tracking.event.model.enums

/**
 * Saved-traveler screen names, logged in title case, e.g. "Add Traveler".
 */
enum class SavedTravelersScreen(override val value: String) : LoggingEnum {
    OVERVIEW("Overview"),
    ADD_TRAVELER("Add Traveler"),
    EDIT_TRAVELER("Edit Traveler"),
    PREVIEW("Preview"),
    LINKED_TRAVELER("Linked Traveler"),
    INVITE_TRAVELER("Invite Traveler"),
}
