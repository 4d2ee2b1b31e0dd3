/*
 * Holds the texts that advertise the tier above the user's current one. A default instance, with
 * tier NONE and empty strings, stands for no next tier, and isEmpty detects exactly that state.
 * equals and hashCode compare all four fields by value.
 */
package com.draviria.android.loyalty.model.ui

import com.draviria.android.loyalty.model.logic.LoyaltyWallet

/**
 * tier is private, so outside code can tell this visual apart only by its texts or by isEmpty.
 */
class LoyaltyNextTierVisual(
        private val tier: LoyaltyWallet.UserTier = LoyaltyWallet.UserTier.NONE,
        val title: String = "",
        val tierInfo: LoyaltyTierInfoVisual = LoyaltyTierInfoVisual(),
        val pointsThreshold: String = ""
) {
    /**
     * Every field must match its default; a visual with tier CAPTAIN but all texts empty is not
     * empty.
     */
    fun isEmpty() = tier == LoyaltyWallet.UserTier.NONE &&
            title.isEmpty() &&
            tierInfo.isEmpty() &&
            pointsThreshold.isEmpty()

    override fun equals(other: Any?) = when {
        this === other -> true
        other is LoyaltyNextTierVisual ->
            (tier == other.tier &&
                    title == other.title &&
                    tierInfo == other.tierInfo &&
                    pointsThreshold == other.pointsThreshold)
        else -> false
    }

    override fun hashCode(): Int {
        var result = tier.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + tierInfo.hashCode()
        result = 31 * result + pointsThreshold.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoyaltyNextTierVisual(tier=$tier, title=$title, tierInfo=$tierInfo, pointsThreshold=$pointsThreshold)"
    }
}
