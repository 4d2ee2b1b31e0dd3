/*
 * Reply body of magicSignIn. The token is nullable but has no default, while the UserResponse
 * error fields default to null.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagicSignInResponse(
    val token: String?,
    @Json(name = "error_code") override val errorCode: String? = null,
    override val message: String? = null,
) : UserResponse
