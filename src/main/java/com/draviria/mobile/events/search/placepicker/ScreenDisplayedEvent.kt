/*
 * Serializable screen-displayed event for the place picker. The constructor values form the
 * payload, while the @Transient routing fields are fixed for every instance and left out of
 * serialized output.
 */
package com.draviria.mobile.events.search.placepicker

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ScreenDisplayedEvent(
  val searchSessionId: String,
  val approximateTierMarketing: Int,
  val tierMarketing: Int?,
  val selectionType: SelectionType,
  val tripType: TripType,
  val preselectedLocationIds: List<String>,
) : Event {
  @Transient
  override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
  @Transient
  override val module: String = "search"
  @Transient
  override val category: String = "place picker"
  @Transient
  override val action: String = "screen displayed"

  init {
    // A value outside 0..1, such as 2, makes check throw IllegalStateException, so construction
    // fails; a null tierMarketing skips its check.
    check(approximateTierMarketing in 0..1)
    tierMarketing?.let { check(it in 0..1) }
  }
}
