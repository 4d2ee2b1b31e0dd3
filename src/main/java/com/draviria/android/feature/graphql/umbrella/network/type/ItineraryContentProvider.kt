/*
 * Lists the content providers an itinerary can come from as GraphQL enum constants, with their
 * wire strings in rawValue. The private EnumType records the schema name and the known values,
 * leaving out the UNKNOWN__ fallback.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

enum class ItineraryContentProvider(
  val rawValue: String,
) {
  AMADEUS("AMADEUS"),
  AVIASALES("AVIASALES"),
  BUSBUD("BUSBUD"),
  FLIXBUS_DIRECTS("FLIXBUS_DIRECTS"),
  FRESH("FRESH"),
  KAYAK("KAYAK"),
  KIWI("KIWI"),
  NDC("NDC"),
  LASTMINUTE("LASTMINUTE"),
  ETRAVELI("ETRAVELI"),
  KIWI_AIRLINE("KIWI_AIRLINE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    private val type: EnumType = EnumType(
      name = "ItineraryContentProvider",
      values = listOf(
        "AMADEUS",
        "AVIASALES",
        "BUSBUD",
        "FLIXBUS_DIRECTS",
        "FRESH",
        "KAYAK",
        "KIWI",
        "NDC",
        "LASTMINUTE",
        "ETRAVELI",
        "KIWI_AIRLINE",
      )
    )

    /**
     * Exact match on rawValue; any unmatched string maps to UNKNOWN__, so callers must handle that
     * constant instead of catching an exception.
     */
    fun safeValueOf(rawValue: String): ItineraryContentProvider = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
