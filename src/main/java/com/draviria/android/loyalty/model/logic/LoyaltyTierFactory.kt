/*
 * Turns the wallet's current tier into a UserTier by matching levels. The result is NONE when
 * matching is switched off or when no UserTier has that level.
 */
package com.draviria.android.loyalty.model.logic

import com.draviria.android.loyalty.model.logic.LoyaltyWallet.UserTier
import com.draviria.android.loyalty.model.network.LoyaltyWalletQuery
import com.draviria.mobile.util.extension.firstOrDefault

internal class LoyaltyTierFactory {
    fun create(
        currentTier: LoyaltyWalletQuery.Loyalty.Wallet.CurrentTier,
        matchTier: Boolean
    ): UserTier = if (matchTier) {
        // If two tiers share a level, the one declared first wins.
        UserTier.values().firstOrDefault(UserTier.NONE) {
            it.level == currentTier.current.level
        }
    } else {
        UserTier.NONE
    }
}
