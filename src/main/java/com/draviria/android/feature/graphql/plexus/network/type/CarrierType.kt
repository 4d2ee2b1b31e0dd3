/*
 * Converts carrier type strings into five transport constants, with UNKNOWN__ covering any string
 * not declared.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.EnumType

enum class CarrierType(
    val rawValue: String
) {
    AIRLINE("AIRLINE"),
    BUS("BUS"),
    FERRY("FERRY"),
    PRIVATE_TRANSFER("PRIVATE_TRANSFER"),
    TRAIN("TRAIN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type: EnumType = EnumType("CarrierType", listOf("AIRLINE", "BUS", "FERRY", "PRIVATE_TRANSFER", "TRAIN"))

        /**
         * Needs an exact string match; "RAIL" or "Train" both fall through to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): CarrierType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
