package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

/**
 * Transport type.
 */
enum class TransportType(val rawValue: String) {
  BUS("BUS"),

  FLIGHT("FLIGHT"),

  TRAIN("TRAIN"),

  /**
   * Unknown enum value. This value can be returned when new values are added but the APIs have not been upgraded yet or there are internal errors.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the schema values. UNKNOWN__ stays out because it is the fallback for unmatched
     * names.
     */
    private val type: EnumType = EnumType("TransportType", listOf("BUS", "FLIGHT", "TRAIN"))

    /**
     * Create an instance of [TransportType] from the string [rawValue].
     *
     * If the received [rawValue] is new, usually because a new value has been added and the APIs have not been upgraded yet. Return [TransportType.UNKNOWN__].
     *
     * The returned instance [equals] the one generated for a [rawValue] by [values] if it exists.
     *
     * Example:
     * ```
     * TransportType.safeValueOf("BUS")
     * // is equivalent to
     * TransportType.BUS
     *
     * TransportType.safeValueOf("Unknown value")
     * // is equivalent to
     * TransportType.UNKNOWN__
     * ```
     */
    fun safeValueOf(rawValue: String): TransportType {
      val values = values()
      // Uses an exact, case-sensitive match, so "Bus" gives UNKNOWN__. Unlike valueOf, this never
      // throws on unknown input.
      return values.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
