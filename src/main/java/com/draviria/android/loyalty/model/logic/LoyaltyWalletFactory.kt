/*
 * Merges a wallet response and a user response into one LoyaltyWallet, handing tier and
 * transaction conversion to their own factories and parsing the spending rate here.
 */
package com.draviria.android.loyalty.model.logic

import com.draviria.android.loyalty.model.network.LoyaltyUserComposition
import com.draviria.android.loyalty.model.network.LoyaltyWalletComposition

class LoyaltyWalletFactory {

    fun create(
        walletResponse: LoyaltyWalletComposition,
        userResponse: LoyaltyUserComposition
    ): LoyaltyWallet {
        val wallet = walletResponse.wallet
        val user = userResponse.user
        // Positional arguments must match the LoyaltyWallet constructor order; a null
        // pointsTillNext becomes 0.
        return LoyaltyWallet(
            LoyaltyTierFactory().create(wallet.currentTier, wallet.isActive),
            LoyaltyPoints.Points(wallet.points.totalAvailable),
            getExchangeRate(walletResponse.parameters.spendingRate),
            wallet.isActive,
            user.isPartner,
            wallet.spendPointsThreshold,
            LoyaltyTransactionFactory().let {
                // Each edge wraps one node, and the resulting list keeps the order of the edges.
                walletResponse.wallet.transactions.edges.map { transactionNode ->
                    it.create(transactionNode.node)
                }
            },
            wallet.points.validTill,
            wallet.currentTier.validTill,
            wallet.currentTier.pointsTillNext ?: 0,
            wallet.currentTier.pointsForRenewal
        )
    }

    /**
     * Parses the text rate, for example "1.5" gives 1.5 and "abc" gives 0.0 rather than the class
     * default of 1.0.
     */
    fun getExchangeRate(spendingRate: String): Double = spendingRate.toDoubleOrNull() ?: 0.0
}
