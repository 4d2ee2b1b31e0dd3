/*
 * Maps unauthorized-reason strings to enum constants; safeValueOf returns the constant with an
 * exactly matching raw value, or UNKNOWN__ otherwise.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.EnumType

enum class UnauthorizedReason(val rawValue: String) {
    EMPTY_TOKEN("EMPTY_TOKEN"),
    INVALID_TOKEN("INVALID_TOKEN"),
    MALFORMED_TOKEN("MALFORMED_TOKEN"),
    MISSING_TOKEN("MISSING_TOKEN"),
    /**
     * UNKNOWN is a real schema value listed in the type below, distinct from the UNKNOWN__
     * fallback.
     */
    UNKNOWN("UNKNOWN"),
    WHITESPACE_TOKEN("WHITESPACE_TOKEN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type = EnumType(
            name = "UnauthorizedReason",
            values = listOf(
                "EMPTY_TOKEN",
                "INVALID_TOKEN",
                "MALFORMED_TOKEN",
                "MISSING_TOKEN",
                "UNKNOWN",
                "WHITESPACE_TOKEN"
            )
        )

        /**
         * Input "UNKNOWN" gives UNKNOWN, not UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): UnauthorizedReason = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
