/*
 * Carries a currency, a sandbox flag and a nullable session id, serialised under is_sandbox and
 * session_id.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingBasketRequestBody(
    val currency: String,
    @Json(name = "is_sandbox")
    val isSandbox: Boolean,
    @Json(name = "session_id")
    val sessionId: String?
)
