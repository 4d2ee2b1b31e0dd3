/*
 * Request body that carries a replacement token, serialized under the JSON name new_token.
 */
package com.draviria.android.messaging.model.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenUpdate(@Json(name = "new_token") var newToken: String)
