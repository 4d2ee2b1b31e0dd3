/*
 * Bundles the criteria for a price calendar search, with each field Optional so that unset
 * criteria stay Absent. Equality and hashing cover all five fields, and passengers equality relies
 * on PassengersInput's own field-by-field equals.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

import com.apollographql.apollo3.api.Optional

class SearchPricesCalendarInput(
  val source: Optional<IdsAndSlugsInput?> = Optional.Absent,
  val destination: Optional<IdsAndSlugsInput?> = Optional.Absent,
  val dates: Optional<DateRangeInput?> = Optional.Absent,
  val passengers: Optional<PassengersInput?> = Optional.Absent,
  val cabinClass: Optional<CabinClassInput?> = Optional.Absent
) {
  /**
   * Optional.Absent and Optional.Present(null) differ, so an input with passengers left unset is
   * not equal to one with passengers explicitly set to null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SearchPricesCalendarInput) return false

    if (source != other.source) return false

    if (destination != other.destination) return false

    if (dates != other.dates) return false

    if (passengers != other.passengers) return false

    if (cabinClass != other.cabinClass) return false

    return true
  }

  /**
   * Uses the same fields in the same order as equals, which keeps hash codes consistent with
   * equality.
   */
  override fun hashCode(): Int {
    var result = source.hashCode()

    result = 31 * result + destination.hashCode()

    result = 31 * result + dates.hashCode()

    result = 31 * result + passengers.hashCode()

    result = 31 * result + cabinClass.hashCode()

    return result
  }

  override fun toString(): String = "SearchPricesCalendarInput(source=$source, destination=$destination, dates=$dates, passengers=$passengers, cabinClass=$cabinClass)"
}
