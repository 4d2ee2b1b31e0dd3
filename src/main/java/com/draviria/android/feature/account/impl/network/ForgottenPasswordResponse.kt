/*
 * Carries an optional password token plus the UserResponse error code and message; every field is
 * nullable and defaults to null.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgottenPasswordResponse(
    @Json(name = "password_token") val passwordToken: String? = null,
    @Json(name = "error_code") override val errorCode: String? = null,
    override val message: String? = null
) : UserResponse
