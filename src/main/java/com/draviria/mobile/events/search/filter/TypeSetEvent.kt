/*
 * Holds a serializable search-filter event with session, tier, date, place, trip and filter
 * fields. Fixed module, category, action and destination values are kept out of serialized output,
 * and construction checks that tier values lie in 0..1.
 */
package com.draviria.mobile.events.search.filter

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType
import com.draviria.mobile.events.search.DateType
import com.draviria.mobile.events.search.Filter
import com.draviria.mobile.events.search.PlaceType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TypeSetEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val departureDateType: DateType,
    private val filterType: Filter,
    private val filterValue: String,
    private val fromPlacesType: PlaceType,
    private val returnDateType: DateType?,
    private val toPlacesType: PlaceType,
    private val tripType: TripType,
) : Event {

  /**
   * Transient properties need defaults, so these fixed values come only from the class.
   */
  @Transient
  override val module: String = "search"

  @Transient
  override val category: String = "filter"

  @Transient
  override val action: String = "type set"

  @Transient
  override val destinations: List<Destination> = listOf(
      Destination.Bigquery,
      Destination.Logmole,
  )

  init {
    // check throws IllegalStateException, so a value such as 2 or -1 fails construction.
    check(approximateTierMarketing >= 0)
    check(approximateTierMarketing <= 1)

    // A null tierMarketing skips the range check.
    tierMarketing?.let {
      check(it >= 0)
      check(it <= 1)
    }
  }
}
