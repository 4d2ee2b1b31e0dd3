/*
 * Converts region name strings into seven region constants, with UNKNOWN__ covering strings not in
 * the list.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.EnumType

enum class PreferredRegionName(
    val rawValue: String
) {
    AFRICA("AFRICA"),
    ASIA("ASIA"),
    DOMESTIC("DOMESTIC"),
    EUROPE("EUROPE"),
    NORTH_AMERICA("NORTH_AMERICA"),
    OCEANIA("OCEANIA"),
    SOUTH_AMERICA("SOUTH_AMERICA"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type: EnumType = EnumType("PreferredRegionName", listOf("AFRICA", "ASIA", "DOMESTIC", "EUROPE", "NORTH_AMERICA", "OCEANIA", "SOUTH_AMERICA"))

        /**
         * Checks each constant's rawValue in turn; "EUROPE" returns EUROPE, while "EU" matches
         * none and returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): PreferredRegionName = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
