/*
 * Holds the JSON body for a token registration; provider defaults to "fcm", while token, email and
 * isSandbox must be given.
 */
package com.draviria.android.feature.pushnotification.impl.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TokenRegistration(
    @Json(name = "token") val token: String,
    @Json(name = "provider") val provider: String = "fcm",
    @Json(name = "email") val email: String,
    @Json(name = "is_sandbox") val isSandbox: Boolean
)
