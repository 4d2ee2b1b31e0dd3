/*
 * Holds an integer offer id and a price for Moshi, which maps offerId to the JSON key "offer_id".
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AdditionalServiceOfferBasketItem(
  @Json(name = "offer_id") public val offerId: Int,
  public val price: BasketItemPrice,
)
