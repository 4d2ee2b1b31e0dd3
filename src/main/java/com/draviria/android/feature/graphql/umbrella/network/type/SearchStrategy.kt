package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

/**
 * Type of search strategy.
 */
enum class SearchStrategy(val rawValue: String) {
  REGULAR("REGULAR"),

  REGULAR_WITH_MRP("REGULAR_WITH_MRP"),

  REDUCED("REDUCED"),

  REDUCED_WITH_MRP("REDUCED_WITH_MRP"),

  /**
   * Unknown enum value. This value can be returned when new values are added but the APIs have not been upgraded yet or there are internal errors.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the four schema values. UNKNOWN__ is not among them because it is the fallback,
     * not a schema value.
     */
    private val type: EnumType = EnumType("SearchStrategy", listOf("REGULAR", "REGULAR_WITH_MRP", "REDUCED", "REDUCED_WITH_MRP"))

    /**
     * Create an instance of [SearchStrategy] from the string [rawValue].
     *
     * If the received [rawValue] is new, usually because a new value has been added and the APIs have not been upgraded yet. Return [SearchStrategy.UNKNOWN__].
     *
     * The returned instance [equals] the one generated for a [rawValue] by [values] if it exists.
     *
     * Example:
     * ```
     * SearchStrategy.safeValueOf("REGULAR")
     * // is equivalent to
     * SearchStrategy.REGULAR
     *
     * SearchStrategy.safeValueOf("Unknown value")
     * // is equivalent to
     * SearchStrategy.UNKNOWN__
     * ```
     */
    fun safeValueOf(rawValue: String): SearchStrategy {
      // values() builds a fresh array on each call, so every lookup is a linear scan.
      val values = values()
      // Matching is exact and case-sensitive, so "regular" yields UNKNOWN__. Unlike valueOf, this
      // never throws.
      return values.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
