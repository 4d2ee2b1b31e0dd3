/*
 * Models three serializable token kinds, each handing its string to the private base field; only
 * the simple kind also carries a booking id.
 */
package com.draviria.android.feature.login.api.domain.model

import java.io.Serializable

sealed class Token(private val token: String) : Serializable {
    data class SimpleToken(val token: String, val bookingId: Int) : Token(token)

    data class VerifyEmailToken(val token: String) : Token(token)

    data class MagicToken(val token: String) : Token(token)

    companion object
}
