/*
 * Holds one required id token, serialized under the JSON key id_token.
 */
package com.draviria.android.feature.account.impl.network

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GoogleSignIn(@Json(name = "id_token") val idToken: String)
