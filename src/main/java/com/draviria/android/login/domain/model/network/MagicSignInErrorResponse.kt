/*
 * Error body for a magic sign-in; the error_code key maps to errorCode, and missing fields become
 * empty strings.
 */
package com.draviria.android.login.domain.model.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MagicSignInErrorResponse(
    val message: String = "",
    @Json(name = "error_code") val errorCode: String = ""
)
