package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

/**
 * Sorting order type.
 */
enum class SortOrder(val rawValue: String) {
  ASCENDING("ASCENDING"),

  DESCENDING("DESCENDING"),

  /**
   * Unknown enum value. This value can be returned when new values are added but the APIs have not been upgraded yet or there are internal errors.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Holds only the two schema values. UNKNOWN__ is not listed.
     */
    private val type: EnumType = EnumType("SortOrder", listOf("ASCENDING", "DESCENDING"))

    /**
     * Create an instance of [SortOrder] from the string [rawValue].
     *
     * If the received [rawValue] is new, usually because a new value has been added and the APIs have not been upgraded yet. Return [SortOrder.UNKNOWN__].
     *
     * The returned instance [equals] the one generated for a [rawValue] by [values] if it exists.
     *
     * Example:
     * ```
     * SortOrder.safeValueOf("ASCENDING")
     * // is equivalent to
     * SortOrder.ASCENDING
     *
     * SortOrder.safeValueOf("Unknown value")
     * // is equivalent to
     * SortOrder.UNKNOWN__
     * ```
     */
    fun safeValueOf(rawValue: String): SortOrder {
      val values = values()
      // Uses an exact, case-sensitive match. "ascending" or an empty string falls back to
      // UNKNOWN__ instead of throwing.
      return values.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
