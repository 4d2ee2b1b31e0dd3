/*
 * A loyalty section with optional check-points for three fare types, where the inherited
 * parameters can no longer be null.
 */
package com.draviria.android.loyalty.model.network

interface LoyaltyPointsQueryComposition: LoyaltyParamsComposition {

  val saverFareType: CheckPoints?
  val standardFareType: CheckPoints?
  val flexiFareType: CheckPoints?
  override val parameters: LoyaltyWalletQuery.Loyalty.LoyaltyParams
}
