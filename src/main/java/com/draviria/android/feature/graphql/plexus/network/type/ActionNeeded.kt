/*
 * Maps raw ActionNeeded strings onto three known constants plus UNKNOWN__, which absorbs values
 * this list lacks.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.EnumType

enum class ActionNeeded(val rawValue: String) {
    CRITICAL("CRITICAL"),
    DETAILS_MISSING("DETAILS_MISSING"),
    NONE("NONE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type = EnumType("ActionNeeded", listOf("CRITICAL", "DETAILS_MISSING", "NONE"))

        /**
         * The lookup never fails: "critical" in lower case matches nothing and yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ActionNeeded {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
