/*
 * Network request body carrying a messaging token, its provider and locale, with a sandbox flag
 * that defaults to false.
 */
package com.draviria.android.messaging.model.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenRegistration(
    val token: String,
    val provider: String,
    val locale: String,
    @Json(name = "is_sandbox") val isSandbox: Boolean = false
)
