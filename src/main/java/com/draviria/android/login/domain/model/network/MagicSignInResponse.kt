package com.draviria.android.login.domain.model.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.model.user.IUserResponse

/**
 * The answer to a magic-link sign-in: the session token and the account id when it worked, else an
 * error code and message. A null or blank error code counts as success; every key may be absent.
 */
@JsonClass(generateAdapter = true)
class MagicSignInResponse(
    val token: String? = null,
    @Json(name = "user_id") val userId: String? = null,
    @Json(name = "error_code") val errorCode: String? = null,
    @Json(name = "message") private val messageText: String? = null
) : IUserResponse {

    val isSuccess: Boolean
        get() = errorCode.isNullOrBlank()

    override fun getMessage(): String? = messageText
}
