/*
 * Enum of result highlighting options kept as raw strings. safeValueOf maps a string to its
 * constant and falls back to UNKNOWN__.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

enum class ResultsHighlightingOptions(val rawValue: String) {
  BEST_VALUE("BEST_VALUE"),
  DIRECT("DIRECT"),
  CHEAPEST("CHEAPEST"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
      name = "ResultsHighlightingOptions",
      values = listOf("BEST_VALUE", "DIRECT", "CHEAPEST")
    )

    /**
     * Scans the constants in declaration order. Every rawValue is distinct, so at most one
     * constant can match.
     */
    fun safeValueOf(rawValue: String): ResultsHighlightingOptions = values().firstOrNull {
        it.rawValue == rawValue
      } ?: UNKNOWN__
  }
}
