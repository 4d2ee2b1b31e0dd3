package com.draviria.android.feature.login.api.domain.model

/**
 * Tokens a user can sign in with.
 */
sealed interface Token {
    val token: String

    /** A booking's own token: signs in as that single booking. */
    data class SimpleToken(override val token: String, val bookingId: Int) : Token
}
