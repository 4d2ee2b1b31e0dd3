/*
 * Turns the raw strings of the RequestStates GraphQL enum into Kotlin constants, with UNKNOWN__
 * standing in for any string not listed here.
 */
package com.draviria.android.feature.graphql.help.network.type

import com.apollographql.apollo3.api.EnumType

enum class RequestStates(val rawValue: String) {
    PENDING("PENDING"),
    IN_PROGRESS("IN_PROGRESS"),
    ACTION_REQUIRED("ACTION_REQUIRED"),
    RESOLVED("RESOLVED"),
    URGENT("URGENT"),
    CREATED("CREATED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the six real values, leaving UNKNOWN__ out.
         */
        private val type = EnumType("RequestStates", listOf("PENDING", "IN_PROGRESS", "ACTION_REQUIRED", "RESOLVED", "URGENT", "CREATED"))

        /**
         * Matching is exact and case-sensitive, so "pending" or "" gives UNKNOWN__ rather than
         * throwing.
         */
        fun safeValueOf(rawValue: String): RequestStates {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
