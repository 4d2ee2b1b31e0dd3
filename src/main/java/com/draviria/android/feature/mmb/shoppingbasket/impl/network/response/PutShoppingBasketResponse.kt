/*
 * Response body of the basket PUT call, carrying the basket id under "basket_id".
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutShoppingBasketResponse(
    @Json(name = "basket_id")
    val basketId: String,
)
