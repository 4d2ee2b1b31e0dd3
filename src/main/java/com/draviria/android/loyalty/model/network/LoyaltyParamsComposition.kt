/*
 * Lets loyalty models expose loyalty parameters, which may be absent.
 */
package com.draviria.android.loyalty.model.network

interface LoyaltyParamsComposition {
  val parameters: LoyaltyWalletQuery.Loyalty.LoyaltyParams?
}
