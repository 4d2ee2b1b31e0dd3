/*
 * Defines the serializable analytics event for the money-based arrival-city change click, labelled
 * search / no results and routed to BigQuery and Logmole; construction requires both tier values
 * to be within 0..1.
 */
package com.draviria.mobile.events.search.noresults

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ChangeArrivalCityByMoneyClickedEvent(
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
  override val action: String = "change arrival city by money clicked"

  /**
   * check throws IllegalStateException for any tier outside 0..1 (e.g. 2), and a null
   * tierMarketing skips its check.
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
