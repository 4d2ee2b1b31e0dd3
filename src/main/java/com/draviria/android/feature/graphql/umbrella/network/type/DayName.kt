/*
 * Maps day-name strings to enum constants, with UNKNOWN__ catching any string that matches no
 * listed day.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

enum class DayName(val rawValue: String) {
  /**
   * Monday
   */
  MONDAY("MONDAY"),

  /**
   * Tuesday
   */
  TUESDAY("TUESDAY"),

  /**
   * Wednesday
   */
  WEDNESDAY("WEDNESDAY"),

  /**
   * Thursday
   */
  THURSDAY("THURSDAY"),

  /**
   * Friday
   */
  FRIDAY("FRIDAY"),

  /**
   * Saturday
   */
  SATURDAY("SATURDAY"),

  /**
   * Sunday
   */
  SUNDAY("SUNDAY"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Names only the seven day values; UNKNOWN__ is not among them.
     */
    private val type: EnumType = EnumType(
      "DayName",
      listOf(
        "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY",
        "SUNDAY"
      )
    )
    /**
     * Scans constants in declaration order with exact, case-sensitive comparison, so "monday"
     * matches nothing and returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DayName = values().firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
