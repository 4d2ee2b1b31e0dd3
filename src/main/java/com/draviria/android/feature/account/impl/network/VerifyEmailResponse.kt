/*
 * Holds two optional strings: token, and errorMessage read from JSON key "message".
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyEmailResponse(
        val token: String?,
        @Json(name = "message")
        val errorMessage: String?
)
