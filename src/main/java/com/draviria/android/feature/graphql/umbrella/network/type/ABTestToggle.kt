package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

/**
 * Enum for toggling of A/B test.
 */
enum class ABTestToggle(
  /**
   * Real string value as returned by server.
   */
  val rawValue: String,
) {
  /**
   * safeValueOf matches rawValue exactly and case-sensitively, so "enable" maps to UNKNOWN__.
   */
  ENABLE("ENABLE"),
  DISABLE("DISABLE"),
  /**
   * Fallback for raw values not known to this client.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * UNKNOWN__ is left out here because it is a client-side fallback.
     */
    private val type: EnumType = EnumType(
      name = "ABTestToggle",
      values = listOf(
        "ENABLE",
        "DISABLE"
      )
    )

    /**
     * Returns the constant with the given raw value, or [UNKNOWN__] if none matches.
     */
    fun safeValueOf(rawValue: String): ABTestToggle = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
