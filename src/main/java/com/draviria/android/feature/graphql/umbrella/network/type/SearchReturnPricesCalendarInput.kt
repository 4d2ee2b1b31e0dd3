/*
 * Holds the arguments of a return-trip price calendar search as an immutable value with field-wise
 * equality, hashing and a readable string form. Every field except visibleDates is wrapped in
 * Apollo's Optional, which keeps a field left out distinct from one sent as null. No field has a
 * default, so each caller must pass all eight.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.Optional

class SearchReturnPricesCalendarInput(
  val source: Optional<IdsAndSlugsInput?>,
  val destination: Optional<IdsAndSlugsInput?>,
  val departureDates: Optional<DateRangeInput?>,
  val returnDates: Optional<DateRangeInput?>,
  val visibleDates: DateRangeInput,
  val nightsCount: Optional<RangeInput?>,
  val passengers: Optional<PassengersInput?>,
  val cabinClass: Optional<CabinClassInput?>,
) {
  /**
   * Two inputs are equal only when all eight fields match, and Optional.Absent never equals
   * Optional.Present(null).
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchReturnPricesCalendarInput) return false

    if (source != other.source) return false
    if (destination != other.destination) return false
    if (departureDates != other.departureDates) return false
    if (returnDates != other.returnDates) return false
    if (visibleDates != other.visibleDates) return false
    if (nightsCount != other.nightsCount) return false
    if (passengers != other.passengers) return false
    if (cabinClass != other.cabinClass) return false

    return true
  }

  /**
   * Folds the field hashes in declaration order with multiplier 31, so equal inputs hash alike;
   * for example, hashes 1 and 2 give 31*1+2 = 33, and larger values wrap on Int overflow.
   */
  override fun hashCode(): Int {
    var result = source.hashCode()
    result = 31 * result + destination.hashCode()
    result = 31 * result + departureDates.hashCode()
    result = 31 * result + returnDates.hashCode()
    result = 31 * result + visibleDates.hashCode()
    result = 31 * result + nightsCount.hashCode()
    result = 31 * result + passengers.hashCode()
    result = 31 * result + cabinClass.hashCode()
    return result
  }

  override fun toString(): String {
    return "SearchReturnPricesCalendarInput(source=$source, destination=$destination, departureDates=$departureDates, returnDates=$returnDates, visibleDates=$visibleDates, nightsCount=$nightsCount, passengers=$passengers, cabinClass=$cabinClass)"
  }
}
