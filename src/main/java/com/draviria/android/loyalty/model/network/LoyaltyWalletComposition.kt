/*
 * Adds a `wallet` property and narrows the inherited `parameters` to the wallet query's
 * `LoyaltyParams`.
 */
package com.draviria.android.loyalty.model.network

interface LoyaltyWalletComposition : LoyaltyParamsComposition {
    val wallet: LoyaltyWalletQuery.Loyalty.Wallet
    override val parameters: LoyaltyWalletQuery.Loyalty.LoyaltyParams
}
