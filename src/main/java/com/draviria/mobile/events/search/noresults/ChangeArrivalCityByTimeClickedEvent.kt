/*
 * Defines the time-based counterpart of the money-click event, with the same fields, labels,
 * destinations and 0..1 tier rules; only the action string differs.
 */
package com.draviria.mobile.events.search.noresults

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ChangeArrivalCityByTimeClickedEvent(
  private val searchSessionId: String,
  private val approximateTierMarketing: Int,
  private val tierMarketing: Int?
) : Event {
  @Transient
  override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
  @Transient
  override val module: String = "search"
  @Transient
  override val category: String = "no results"
  @Transient
  override val action: String = "change arrival city by time clicked"

  /**
   * Construction fails here if a tier is -1 or 2; a tierMarketing of null passes.
   */
  init {
    check(approximateTierMarketing >= 0)
    check(approximateTierMarketing <= 1)
    tierMarketing?.let {
      check(tierMarketing >= 0)
      check(tierMarketing <= 1)
    }
  }
}
