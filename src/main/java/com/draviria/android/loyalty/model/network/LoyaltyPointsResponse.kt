/*
 * Response model whose loyalty section is required, with Moshi adapters generated for it and for
 * its nested Loyalty.
 */
package com.draviria.android.loyalty.model.network

import com.draviria.mobile.retrograph.annotation.Alias
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyPointsResponse(
  override val loyalty: Loyalty
) : LoyaltyPointsQuery() {
  /**
   * All three fare-type fields carry the same checkPoints alias, while parameters must always be
   * present.
   */
  @JsonClass(generateAdapter = true)
  data class Loyalty(
    @Alias(name = "checkPoints")
    override val saverFareType: CheckPoints?,
    @Alias(name = "checkPoints")
    override val standardFareType: CheckPoints?,
    @Alias(name = "checkPoints")
    override val flexiFareType: CheckPoints?,
    override val parameters: LoyaltyWalletQuery.Loyalty.LoyaltyParams
  ): LoyaltyPointsQueryComposition
}
