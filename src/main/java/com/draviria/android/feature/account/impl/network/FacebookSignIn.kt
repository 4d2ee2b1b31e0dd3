/*
 * Holds one required access token, serialized under the JSON key access_token.
 */
package com.draviria.android.feature.account.impl.network

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FacebookSignIn(@Json(name = "access_token") val accessToken: String)
