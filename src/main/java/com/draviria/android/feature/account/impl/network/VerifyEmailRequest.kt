/*
 * Holds one email token, read and written under the JSON key email_token.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyEmailRequest(
        @Json(name = "email_token") val emailToken: String
)
