/*
 * Maps booking status strings from the GraphQL schema to constants; safeValueOf returns UNKNOWN__
 * for any other string.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.EnumType

enum class BookingDisplayStatus(
    val rawValue: String
) {
    CANCELLED("CANCELLED"),
    CHANGE_IN_PROGRESS("CHANGE_IN_PROGRESS"),
    CONFIRMED("CONFIRMED"),
    LOCKED("LOCKED"),
    NOT_BOOKED("NOT_BOOKED"),
    PROCESSING("PROCESSING"),
    REFUNDED("REFUNDED"),
    REFUNDING("REFUNDING"),
    TRAVELED("TRAVELED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Holds the nine schema values; UNKNOWN__ is not among them.
         */
        private val type: EnumType = EnumType("BookingDisplayStatus", listOf("CANCELLED", "CHANGE_IN_PROGRESS", "CONFIRMED", "LOCKED", "NOT_BOOKED", "PROCESSING", "REFUNDED", "REFUNDING", "TRAVELED"))

        /**
         * Scans values() in declaration order and takes the first exact match, so "CONFIRMED"
         * gives CONFIRMED and "CANCELED" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): BookingDisplayStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
