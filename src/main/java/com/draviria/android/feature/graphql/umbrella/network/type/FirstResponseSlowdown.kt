/*
 * Maps raw slowdown strings to constants, falling back to UNKNOWN__ for anything unlisted.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

enum class FirstResponseSlowdown(val rawValue: String) {
  MS500("MS500"),

  MS1000("MS1000"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
      "FirstResponseSlowdown",
      listOf(
        "MS500", "MS1000"
      )
    )
    /**
     * Exact, case-sensitive match over values(); "MS750" or "ms500" both return UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): FirstResponseSlowdown = values().firstOrNull {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
