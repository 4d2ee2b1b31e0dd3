/*
 * Magic-link request body: only email is required, and endpoint and origin default to fixed
 * strings.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateMagicLinkRequest(
    val email: String,
    val endpoint: String = "magic-login-link",
    val origin: String = "kiwi-android"
)
