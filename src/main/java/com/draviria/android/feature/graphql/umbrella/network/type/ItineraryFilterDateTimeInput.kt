/*
 * Holds optional time filters for itineraries: departure and arrival hour ranges and a list of day
 * names, each left out of the request while Absent. equals and hashCode compare all three fields
 * by value, in the same order.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.Optional

class ItineraryFilterDateTimeInput(
  val departureHours: Optional<RangeInput?> = Optional.Absent,
  val arrivalHours: Optional<RangeInput?> = Optional.Absent,
  val days: Optional<List<DayName?>?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ItineraryFilterDateTimeInput) {
      return false
    }

    if (departureHours != other.departureHours) {
      return false
    }

    if (arrivalHours != other.arrivalHours) {
      return false
    }

    if (days != other.days) {
      return false
    }

    return true
  }

  /**
   * With field hashes a, b and c, this yields 961a + 31b + c, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + departureHours.hashCode()
    result = 31 * result + arrivalHours.hashCode()
    result = 31 * result + days.hashCode()
    return result
  }

  override fun toString(): String =
      "ItineraryFilterDateTimeInput(departureHours=$departureHours, arrivalHours=$arrivalHours, days=$days)"
}
