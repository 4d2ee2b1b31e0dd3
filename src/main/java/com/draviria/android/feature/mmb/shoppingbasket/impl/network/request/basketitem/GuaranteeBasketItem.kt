/*
 * Basket item pairing a price with a bookedAt string, which Moshi serializes under the booked_at
 * key.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuaranteeBasketItem(
    val price: BasketItemPrice,
    @Json(name = "booked_at") val bookedAt: String
)
