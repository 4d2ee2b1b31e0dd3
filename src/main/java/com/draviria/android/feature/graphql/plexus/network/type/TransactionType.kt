/*
 * Maps transaction type strings to enum constants; safeValueOf returns the constant whose raw
 * value equals the input, or UNKNOWN__ if none does.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.EnumType

enum class TransactionType(val rawValue: String) {
    DEPOSIT("DEPOSIT"),
    EXPIRATION("EXPIRATION"),
    PAYMENT("PAYMENT"),
    REFUND("REFUND"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type = EnumType(
            name = "TransactionType",
            values = listOf(
                "DEPOSIT",
                "EXPIRATION",
                "PAYMENT",
                "REFUND"
            )
        )

        /**
         * For example "REFUND" gives REFUND, while "Refund" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): TransactionType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
