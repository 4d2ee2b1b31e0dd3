/*
 * Enum of cache settings for the price calendar, sent and received as raw strings. safeValueOf
 * turns a string back into a constant without throwing.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

enum class PriceCalendarCacheType(val rawValue: String) {
  NO_CACHE("NO_CACHE"),
  TEN_MINUTE_CACHE("TEN_MINUTE_CACHE"),
  ONE_HOUR_CACHE("ONE_HOUR_CACHE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
      name = "PriceCalendarCacheType",
      values = listOf("NO_CACHE", "TEN_MINUTE_CACHE", "ONE_HOUR_CACHE")
    )

    /**
     * For example, "ONE_HOUR_CACHE" gives ONE_HOUR_CACHE, while any string outside the listed raw
     * values gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PriceCalendarCacheType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
