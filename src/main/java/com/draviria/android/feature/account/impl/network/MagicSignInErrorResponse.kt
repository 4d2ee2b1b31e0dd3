/*
 * Error body with a message and an error code, each an empty string when missing.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagicSignInErrorResponse(
    val message: String = "",
    @Json(name = "error_code") val errorCode: String = "",
)
