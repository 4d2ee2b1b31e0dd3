package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

/**
 * Cabin class type.
 */
enum class CabinClassType(
  /**
   * Real string value as returned by server.
   */
  val rawValue: String,
) {
  /**
   * Lookup compares rawValue exactly, so "economy" or any new server value becomes UNKNOWN__.
   */
  ECONOMY("ECONOMY"),
  PREMIUM_ECONOMY("PREMIUM_ECONOMY"),
  BUSINESS("BUSINESS"),
  FIRST_CLASS("FIRST_CLASS"),
  /**
   * Fallback for raw values not known to this client.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists only the known values; UNKNOWN__ is a local fallback.
     */
    private val type: EnumType = EnumType(
      name = "CabinClassType",
      values = listOf(
        "ECONOMY",
        "PREMIUM_ECONOMY",
        "BUSINESS",
        "FIRST_CLASS"
      )
    )

    /**
     * Returns the constant with the given raw value, or [UNKNOWN__] if none matches.
     */
    fun safeValueOf(rawValue: String): CabinClassType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
