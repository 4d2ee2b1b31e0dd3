/*
 * Holds the server reply to a token registration, which carries either a new token or one already
 * registered, and picks the usable id and string from them.
 */
package com.draviria.android.messaging.model.network

import com.draviria.android.messaging.model.MessagingToken
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenRegistrationResponse(
    val token: MessagingToken = MessagingToken(),
    @Json(name = "existing_token") val existingToken: TokenRegistrationResponse.ExistingToken? = null
) {
    @JsonClass(generateAdapter = true)
    data class ExistingToken(
        val token: String? = null,
        val id: Int? = null,
        val locale: String? = null
    )

    fun isEmpty() = token.isEmpty() && existingToken == null

    // Falls back to the already registered token when the new one is empty.
    fun getTokenId(): Int = if (token.isEmpty()) existingToken?.id ?: -1 else token.id

    /**
     * Same fallback as getTokenId: with an empty token and no existing_token the result is "".
     */
    fun getTokenString(): String = if (token.isEmpty()) existingToken?.token ?: "" else token.token
}
