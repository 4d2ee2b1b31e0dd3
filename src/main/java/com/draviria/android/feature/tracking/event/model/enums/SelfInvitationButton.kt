package com.draviria.android.feature.tracking.event.model.enums

/**
 * The buttons of the screen shown when a user opens their own invitation.
 */
enum class SelfInvitationButton(override val value: String) : LoggingEnum {
    Close("Close"),
}
