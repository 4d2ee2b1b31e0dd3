/*
 * Enum of price ratings held as raw strings, with safeValueOf parsing a string into a constant.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

enum class PriceRating(val rawValue: String) {
  CHEAP("CHEAP"),
  AVERAGE("AVERAGE"),
  EXPENSIVE("EXPENSIVE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
      name = "PriceRating",
      values = listOf("CHEAP", "AVERAGE", "EXPENSIVE")
    )

    /**
     * The comparison is exact: "Cheap" does not match CHEAP and so yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PriceRating = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
