/*
 * Maps fare lock status strings to five constants plus UNKNOWN__, which safeValueOf returns for
 * any unlisted input.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.EnumType

enum class FareLockStatus(
    val rawValue: String
) {
    ACTIVE("ACTIVE"),
    CONFIRMED("CONFIRMED"),
    EXPIRED("EXPIRED"),
    PROCESSING("PROCESSING"),
    REFUNDED("REFUNDED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type: EnumType = EnumType("FareLockStatus", listOf("ACTIVE", "CONFIRMED", "EXPIRED", "PROCESSING", "REFUNDED"))

        /**
         * Exact comparison only, so "ACTIVE" returns ACTIVE while "active" or "" returns
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): FareLockStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
