/*
 * Holds the texts for the user's current tier, with every field defaulting to NONE or an empty
 * string, so a bare instance stands for no tier. Equality compares all four fields by value, and
 * tierInfo uses LoyaltyTierInfoVisual's own equality, so two visuals built separately from the
 * same texts count as equal.
 */
package com.draviria.android.loyalty.model.ui

import com.draviria.android.loyalty.model.logic.LoyaltyWallet

class LoyaltyActiveTierVisual(
        val tier: LoyaltyWallet.UserTier = LoyaltyWallet.UserTier.NONE,
        val title: String = "",
        val tierInfo: LoyaltyTierInfoVisual = LoyaltyTierInfoVisual(),
        val expiration: String = ""
) {
    override fun equals(other: Any?) = when {
        this === other -> true
        other is LoyaltyActiveTierVisual ->
            (tier == other.tier &&
                    title == other.title &&
                    tierInfo == other.tierInfo &&
                    expiration == other.expiration)
        else -> false
    }

    /**
     * Folds the same four fields that equals compares, in the same order, with multiplier 31, so
     * equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = tier.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + tierInfo.hashCode()
        result = 31 * result + expiration.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoyaltyActiveTierVisual(tier=$tier, title=$title, tierInfo=$tierInfo, expiration=$expiration)"
    }
}
