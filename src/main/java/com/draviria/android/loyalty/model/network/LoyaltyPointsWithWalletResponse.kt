/*
 * Defines the Moshi-serializable shape of a loyalty response that pairs fare-type point checks
 * with wallet data and a user. The outer class holds one Loyalty block and one user. Loyalty keeps
 * three optional point checks, all carrying the same @Alias name, beside the required parameters
 * and wallet.
 */
package com.draviria.android.loyalty.model.network

import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.retrograph.annotation.InlineFragment
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyPointsWithWalletResponse(
    override val loyalty: Loyalty,
    @InlineFragment
    @Alias(name = "viewer")
    override val user: LoyaltyWalletQuery.User
) : LoyaltyPointsQuery(), LoyaltyUserComposition {

    @JsonClass(generateAdapter = true)
    data class Loyalty(
        @Alias(name = "checkPoints")
        override val saverFareType: CheckPoints?,
        @Alias(name = "checkPoints")
        override val standardFareType: CheckPoints?,
        @Alias(name = "checkPoints")
        override val flexiFareType: CheckPoints?,
        override val parameters: LoyaltyWalletQuery.Loyalty.LoyaltyParams,
        override val wallet: LoyaltyWalletQuery.Loyalty.Wallet
    ) : LoyaltyWalletComposition, LoyaltyPointsQueryComposition
}
