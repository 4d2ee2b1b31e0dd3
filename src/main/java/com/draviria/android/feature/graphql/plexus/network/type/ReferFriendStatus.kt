/*
 * Maps refer-a-friend status strings to enum constants, returning UNKNOWN__ when no raw value
 * matches.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.EnumType

enum class ReferFriendStatus(val rawValue: String) {
    DONE("DONE"),
    INVITER("INVITER"),
    REGISTERED("REGISTERED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the three real values; the UNKNOWN__ fallback is not part of it.
         */
        private val type = EnumType(
            name = "ReferFriendStatus",
            values = listOf(
                "DONE",
                "INVITER",
                "REGISTERED"
            )
        )

        fun safeValueOf(rawValue: String): ReferFriendStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
