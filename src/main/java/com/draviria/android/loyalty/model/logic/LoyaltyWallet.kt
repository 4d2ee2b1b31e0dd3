/*
 * Immutable snapshot of a user's loyalty wallet, with tier, point balance, transactions and
 * validity dates, all defaulted so an empty instance can be built.
 */
package com.draviria.android.loyalty.model.logic

import com.draviria.mobile.util.model.JsonObject
import org.joda.time.DateTime

data class LoyaltyWallet(
    val userTier: UserTier = UserTier.NONE,
    val availablePoints: LoyaltyPoints.Points = LoyaltyPoints.Points(),
    val exchangeRate: Double = 1.0,
    val isActive: Boolean = false,
    val isPartner: Boolean = false,
    val spendPointsThreshold: Int = 0,
    val transactions: List<LoyaltyTransaction> = listOf(),
    val pointsValidTill: DateTime = DateTime(0),
    val tierValidTill: DateTime = DateTime(0),
    val nextTierPoints: Int = 0,
    val tierRenewalPoints: Int = 0
) : JsonObject() {

    /**
     * True only when the wallet is active and the balance is positive, so an active wallet with 0
     * points gives false.
     */
    fun isSupported() = isActive && availablePoints.value > 0

    /**
     * Levels rise from NONE at 0 to CAPTAIN at 3.
     */
    enum class UserTier(val level: Int) {
        NONE(0), SCOUT(1), ADVENTURER(2), CAPTAIN(3);
    }
}
