/*
 * Carries a booking token, a price, adult, child and infant counts and a string offer id, sent
 * under snake_case keys except price, which keeps its name.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FareLockOfferBasketItem(
  @Json(name = "booking_token") public val bookingToken: String,
  public val price: BasketItemPrice,
  @Json(name = "adult_count") public val adultCount: Int,
  @Json(name = "child_count") public val childCount: Int,
  @Json(name = "infant_count") public val infantCount: Int,
  @Json(name = "offer_id") public val offerId: String,
)
