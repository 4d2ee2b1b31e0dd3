/*
 * Lists the variants of a test setting as raw strings. safeValueOf converts an incoming string
 * back to a constant and never throws.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

enum class KayakABCTest(val rawValue: String) {
  EXISTING_RULES("EXISTING_RULES"),
  NEW_RULES("NEW_RULES"),
  REMOVE_KAYAK_COMPLETELY("REMOVE_KAYAK_COMPLETELY"),
  NEW_RULES_AIRLINES("NEW_RULES_AIRLINES"),
  T1_ZERO_THRESHOLD("T1_ZERO_THRESHOLD"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
      name = "KayakABCTest",
      values = listOf("EXISTING_RULES", "NEW_RULES", "REMOVE_KAYAK_COMPLETELY",
          "NEW_RULES_AIRLINES", "T1_ZERO_THRESHOLD")
    )

    /**
     * Matching on rawValue is exact, so any string not listed, such as "NEW_RULES_HOTELS",
     * resolves to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): KayakABCTest = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
