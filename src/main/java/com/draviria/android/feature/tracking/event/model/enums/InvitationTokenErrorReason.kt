package com.draviria.android.feature.tracking.event.model.enums

/**
 * Why an invitation token was refused: the server's two error answers.
 */
enum class InvitationTokenErrorReason(override val value: String) : LoggingEnum {
    ExpiredToken("Expired Token"),
    OtherError("Other Error"),
}
