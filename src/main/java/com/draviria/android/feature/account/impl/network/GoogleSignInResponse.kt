/*
 * Reply to the Google sign-in call: an optional token plus the UserResponse error fields, all null
 * unless the server sends them.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleSignInResponse(
    val token: String? = null,
    @Json(name = "error_code")
    override val errorCode: String? = null,
    override val message: String? = null,
) : UserResponse
