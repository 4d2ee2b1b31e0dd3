/*
 * JSON request for a magic login link; only email must be supplied.
 */
package com.draviria.android.login.domain.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateMagicLinkRequest(
    val email: String,
    val endpoint: String = "magic-login-link",
    val origin: String = "kiwi-android"
)
