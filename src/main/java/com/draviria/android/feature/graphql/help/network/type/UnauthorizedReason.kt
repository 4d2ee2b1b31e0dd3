/*
 * Converts raw UnauthorizedReason strings to constants, falling back to UNKNOWN__ for anything
 * outside the two known reasons.
 */
package com.draviria.android.feature.graphql.help.network.type

import com.apollographql.apollo3.api.EnumType

enum class UnauthorizedReason(val rawValue: String) {
    INVALID_TOKEN("INVALID_TOKEN"),
    MISSING_TOKENS("MISSING_TOKENS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type = EnumType("UnauthorizedReason", listOf("INVALID_TOKEN", "MISSING_TOKENS"))

        /**
         * Compares against every rawValue; for example "EXPIRED_TOKEN" matches none and returns
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): UnauthorizedReason {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
