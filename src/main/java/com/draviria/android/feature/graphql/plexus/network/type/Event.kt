/*
 * Turns platform-usage event strings into constants, returning UNKNOWN__ for any string outside
 * the three listed.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.EnumType

enum class Event(
    val rawValue: String
) {
    ANDROID_USED("ANDROID_USED"),
    IOS_USED("IOS_USED"),
    WEB_USED("WEB_USED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type: EnumType = EnumType("Event", listOf("ANDROID_USED", "IOS_USED", "WEB_USED"))

        /**
         * The string "UNKNOWN__" itself also maps to UNKNOWN__, since it is a declared rawValue.
         */
        fun safeValueOf(rawValue: String): Event = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
