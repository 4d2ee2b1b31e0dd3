package com.draviria.android.feature.tracking.event.model.enums

/**
 * The buttons of the invite-traveler screen.
 */
enum class SavedTravelersInviteTravelerAction(override val value: String) : LoggingEnum {
    CLOSE("Close"),
    FILL_MANUALLY("Fill Manually"),
    INVITE_TRAVELER("Invite Traveler"),
}
