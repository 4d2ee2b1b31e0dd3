/*
 * Carries a currency, the basket items and a nullable session id, with sessionId serialised under
 * the key session_id.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingBasketItemsRequestBody(
    val currency: String,
    val items: BasketItems,
    @Json(name = "session_id")
    val sessionId: String?
)
