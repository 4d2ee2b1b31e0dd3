/*
 * Describes the user-exists reply: three required flags and a required social block. errorCode and
 * message are optional and default to null for UserResponse.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserExistsResponse(
    val exists: Boolean,
    val passwordless: Boolean,
    val verified: Boolean,
    @Json(name = "social")
    val socialNetworks: SocialNetworks,
    @Json(name = "error_code")
    override val errorCode: String? = null,
    override val message: String? = null
) : UserResponse
