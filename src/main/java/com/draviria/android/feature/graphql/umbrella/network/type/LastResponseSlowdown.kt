/*
 * Enum of slowdown settings carried as raw strings. safeValueOf resolves a string to its constant.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

enum class LastResponseSlowdown(val rawValue: String) {
  MS1000("MS1000"),
  MS3000("MS3000"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
      name = "LastResponseSlowdown",
      values = listOf("MS1000", "MS3000")
    )

    /**
     * Strings that match no constant, including lower-case "ms1000", fall back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): LastResponseSlowdown = values().firstOrNull {
        it.rawValue == rawValue
      } ?: UNKNOWN__
  }
}
