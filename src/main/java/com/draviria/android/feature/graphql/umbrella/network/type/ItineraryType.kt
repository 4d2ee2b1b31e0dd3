/*
 * Maps raw itinerary kind strings to enum constants. safeValueOf returns UNKNOWN__ for any string
 * that matches no constant instead of throwing.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.EnumType

enum class ItineraryType(val rawValue: String) {
  ONEWAY_ITINERARY("ONEWAY_ITINERARY"),
  RETURN_ITINERARY("RETURN_ITINERARY"),
  NOMAD_ITINERARY("NOMAD_ITINERARY"),
  MULTICITY_ITINERARY("MULTICITY_ITINERARY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
      name = "ItineraryType",
      values = listOf("ONEWAY_ITINERARY", "RETURN_ITINERARY", "NOMAD_ITINERARY",
          "MULTICITY_ITINERARY")
    )

    /**
     * The scan compares strings exactly, so case matters: "RETURN_ITINERARY" gives
     * RETURN_ITINERARY, while "return_itinerary" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ItineraryType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
