/*
 * Maps the ItinerariesSortByInput GraphQL enum to Kotlin constants, each carrying its exact wire
 * string in rawValue. UNKNOWN__ catches any string that matches none of them.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

enum class ItinerariesSortByInput(
  val rawValue: String,
) {
  DATE("DATE"),
  DURATION("DURATION"),
  POPULARITY("POPULARITY"),
  PRICE("PRICE"),
  RECOMMENDED("RECOMMENDED"),
  QUALITY("QUALITY"),
  SOURCE_TAKEOFF("SOURCE_TAKEOFF"),
  SOURCE_LANDING("SOURCE_LANDING"),
  DESTINATION_TAKEOFF("DESTINATION_TAKEOFF"),
  DESTINATION_LANDING("DESTINATION_LANDING"),
  RECOMMENDED_AMAZON("RECOMMENDED_AMAZON"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    private val type: EnumType = EnumType(
      name = "ItinerariesSortByInput",
      values = listOf(
        "DATE",
        "DURATION",
        "POPULARITY",
        "PRICE",
        "RECOMMENDED",
        "QUALITY",
        "SOURCE_TAKEOFF",
        "SOURCE_LANDING",
        "DESTINATION_TAKEOFF",
        "DESTINATION_LANDING",
        "RECOMMENDED_AMAZON",
      )
    )

    /**
     * Linear, case-sensitive search on rawValue: "PRICE" gives PRICE, but "price" or any unlisted
     * string gives UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): ItinerariesSortByInput = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
