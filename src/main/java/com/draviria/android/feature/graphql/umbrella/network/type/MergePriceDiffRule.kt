/*
 * Enum of merge price-difference rules carried as raw strings and parsed back through safeValueOf.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

enum class MergePriceDiffRule(val rawValue: String) {
  STANDARD("STANDARD"),
  INCREASED("INCREASED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
      name = "MergePriceDiffRule",
      values = listOf("STANDARD", "INCREASED")
    )

    /**
     * Returns the constant whose rawValue equals the input exactly, and UNKNOWN__ otherwise.
     */
    fun safeValueOf(rawValue: String): MergePriceDiffRule = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
