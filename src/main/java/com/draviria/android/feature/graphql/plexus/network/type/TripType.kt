/*
 * Maps trip type strings to FUTURE or PAST, with UNKNOWN__ for any other input.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.EnumType

enum class TripType(val rawValue: String) {
    FUTURE("FUTURE"),
    PAST("PAST"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type = EnumType(
            name = "TripType",
            values = listOf(
                "FUTURE",
                "PAST"
            )
        )

        /**
         * Each call builds a fresh values() array and searches it linearly.
         */
        fun safeValueOf(rawValue: String): TripType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
