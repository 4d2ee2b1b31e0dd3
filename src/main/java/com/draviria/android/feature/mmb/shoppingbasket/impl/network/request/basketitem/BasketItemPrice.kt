/*
 * Carries the parts of a basket item price as six strings, with serviceFlat sent as
 * "service_flat".
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BasketItemPrice(
  public val amount: String,
  public val base: String,
  public val currency: String,
  public val merchant: String,
  public val service: String,
  @Json(name = "service_flat") public val serviceFlat: String,
)
