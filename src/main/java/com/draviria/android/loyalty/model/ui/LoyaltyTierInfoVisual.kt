/*
 * Holds up to three benefit lines for a tier, each defaulting to empty. isEmpty is true only when
 * all three are empty, and equality and hash go by the three strings.
 */
package com.draviria.android.loyalty.model.ui

class LoyaltyTierInfoVisual(
        val bullet1: String = "",
        val bullet2: String = "",
        val bullet3: String = ""
) {
    /**
     * One non-empty bullet is enough to make the whole info non-empty.
     */
    fun isEmpty() = bullet1.isEmpty() && bullet2.isEmpty() && bullet3.isEmpty()

    override fun equals(other: Any?) = when {
        this === other -> true
        other is LoyaltyTierInfoVisual -> (bullet1 == other.bullet1 && bullet2 == other.bullet2 && bullet3 == other.bullet3)
        else -> false
    }

    override fun hashCode(): Int {
        var result = bullet1.hashCode()
        result = 31 * result + bullet2.hashCode()
        result = 31 * result + bullet3.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoyaltyTierInfoVisual(bullet1=$bullet1, bullet2=$bullet2, bullet3=$bullet3)"
    }
}
