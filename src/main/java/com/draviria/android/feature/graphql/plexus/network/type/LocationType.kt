/*
 * Maps location type strings to CITY_RADIUS or ID, and to UNKNOWN__ for anything else.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.EnumType

enum class LocationType(
    val rawValue: String
) {
    CITY_RADIUS("CITY_RADIUS"),
    ID("ID"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type: EnumType = EnumType("LocationType", listOf("CITY_RADIUS", "ID"))

        /**
         * For example, "RADIUS" matches neither rawValue and returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): LocationType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
