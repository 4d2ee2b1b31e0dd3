package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

/**
 * Station type.
 */
enum class StationType(val rawValue: String) {
  AIRPORT("AIRPORT"),

  BUS_STATION("BUS_STATION"),

  TRAIN_STATION("TRAIN_STATION"),

  /**
   * Unknown enum value. This value can be returned when new values are added but the APIs have not been upgraded yet or there are internal errors.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the three schema names. The UNKNOWN__ fallback is not listed.
     */
    private val type: EnumType = EnumType("StationType", listOf("AIRPORT", "BUS_STATION", "TRAIN_STATION"))

    /**
     * Create an instance of [StationType] from the string [rawValue].
     *
     * If the received [rawValue] is new, usually because a new value has been added and the APIs have not been upgraded yet. Return [StationType.UNKNOWN__].
     *
     * The returned instance [equals] the one generated for a [rawValue] by [values] if it exists.
     *
     * Example:
     * ```
     * StationType.safeValueOf("AIRPORT")
     * // is equivalent to
     * StationType.AIRPORT
     *
     * StationType.safeValueOf("Unknown value")
     * // is equivalent to
     * StationType.UNKNOWN__
     * ```
     */
    fun safeValueOf(rawValue: String): StationType {
      // A new array is made on each call, and the three real entries plus UNKNOWN__ are scanned in
      // order.
      val values = values()
      // A raw "UNKNOWN__" also matches and returns UNKNOWN__. Any unmatched string falls back to
      // it, so this never throws.
      return values.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
