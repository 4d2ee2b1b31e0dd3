package com.draviria.android.feature.login.api.domain.model

import kotlinx.serialization.Serializable

/**
 * The type of error.
 * Possible types and depending information:
 * DEFAULT
 * INVALID_MAGIC_TOKEN
 * EXPIRED_MAGIC_TOKEN (includes user email)
 * REUSED_MAGIC_TOKEN (includes user email)
 * REUSED_VERIFY_EMAIL_TOKEN
 *
 */
@Serializable
sealed class ErrorType(
    val value: String,
) {
    /**
     * Implemented by the errors that carry an email, so callers can read it without matching each
     * subclass; the email itself may still be null.
     */
    interface HasEmail {
        val email: String?
    }

    @Serializable
    object Default : ErrorType("DEFAULT")

    @Serializable
    object MagicTokenInvalid : ErrorType("INVALID_MAGIC_TOKEN")

    @Serializable
    data class MagicTokenExpired(override val email: String?) : ErrorType("EXPIRED_MAGIC_TOKEN"), HasEmail

    @Serializable
    data class MagicTokenReused(override val email: String?) : ErrorType("REUSED_MAGIC_TOKEN"), HasEmail

    @Serializable
    object VerifyTokenReused : ErrorType("REUSED_VERIFY_EMAIL_TOKEN")
}
