/*
 * Maps promo code status strings to enum constants, falling back to UNKNOWN__ for any string no
 * constant matches.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.EnumType

enum class PromoCodeStatus(val rawValue: String) {
    EXPIRED("EXPIRED"),
    USED("USED"),
    VALID("VALID"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type = EnumType(
            name = "PromoCodeStatus",
            values = listOf(
                "EXPIRED",
                "USED",
                "VALID"
            )
        )

        /**
         * Comparison is exact and case-sensitive, so "valid" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): PromoCodeStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
