/*
 * Names the reasons a billing address request can fail. It turns raw server strings into constants
 * and maps any unrecognized string to UNKNOWN__ instead of throwing.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.EnumType

/**
 * Enum of possible billing address failures
 */
enum class BillingAddressErrorReason(val rawValue: String) {
  ADDRESS_NOT_FOUND("ADDRESS_NOT_FOUND"),

  INVALID_ID("INVALID_ID"),

  NO_INPUT("NO_INPUT"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
        "BillingAddressErrorReason",
        listOf(
            "ADDRESS_NOT_FOUND",
            "INVALID_ID",
            "NO_INPUT"
        )
    )

    /**
     * Matching is exact and case-sensitive: "NO_INPUT" gives NO_INPUT, while "no_input" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): com.draviria.android.feature.graphql.plexus.network.type.BillingAddressErrorReason =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
