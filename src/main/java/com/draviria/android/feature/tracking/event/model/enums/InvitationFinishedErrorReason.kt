package com.draviria.android.feature.tracking.event.model.enums

/**
 * Why accepting an invitation did not finish.
 */
enum class InvitationFinishedErrorReason(override val value: String) : LoggingEnum {
    LeftOnEditScreen("Left On Edit Screen"),
    LeftOnPreviewScreen("Left On Preview Screen"),
    OtherError("Other Error"),
}
