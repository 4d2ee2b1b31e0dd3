/*
 * Describes the sign-up reply body. Every member is nullable and defaults to null, so any key may
 * be absent. errorCode and message fill the properties overridden from UserResponse.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpResponse(
    val email: String? = null,
    @Json(name = "email_verified")
    val emailVerified: Boolean? = null,
    @Json(name = "first_name")
    val firstName: String? = null,
    @Json(name = "last_name")
    val lastName: String? = null,
    val login: String? = null,
    @Json(name = "user_id")
    val userId: String? = null,
    @Json(name = "error_code")
    override val errorCode: String? = null,
    override val message: String? = null
) : UserResponse
