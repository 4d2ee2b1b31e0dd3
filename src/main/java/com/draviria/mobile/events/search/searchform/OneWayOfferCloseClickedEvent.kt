/*
 * Builds the analytics event for a selected date on the one-way offer in the search form, with a
 * search session id and two values that are checked to be 0 or 1. The routing and label fields are
 * transient, so serialization writes only the three constructor properties, and equals and
 * hashCode compare just those three.
 */
package com.draviria.mobile.events.search.searchform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public class OneWayOfferCloseClickedEvent public constructor(
  private val searchSessionId: String,
  private val approximateTierMarketing: Int,
  private val tierMarketing: Int?,
) : Event {
  /**
   * A value outside 0..1 makes check throw IllegalStateException, so no such instance is built; a
   * null tierMarketing skips both of its checks.
   */
  init {
    check(this.approximateTierMarketing >= 0)
    check(this.approximateTierMarketing <= 1)
    if (this.tierMarketing != null) {
      check(this.tierMarketing >= 0)
    }
    if (this.tierMarketing != null) {
      check(this.tierMarketing <= 1)
    }
  }

  @Transient
  override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

  @Transient
  override val module: String = "search"

  @Transient
  override val category: String = "search form"

  @Transient
  override val action: String = "one way offer close clicked"

  override fun equals(other: Any?): Boolean {
    if (this === other) { return true }
    if (other !is OneWayOfferCloseClickedEvent) { return false }

    if (searchSessionId != other.searchSessionId) { return false }
    if (approximateTierMarketing != other.approximateTierMarketing) { return false }
    if (tierMarketing != other.tierMarketing) { return false }

    return true
  }

  override fun hashCode(): Int {
    var result = searchSessionId.hashCode()
    result = 31 * result + approximateTierMarketing
    // A null adds 0, so a null and a 0 tierMarketing hash alike, though equals still tells them
    // apart.
    result = 31 * result + (tierMarketing ?: 0)
    return result
  }

  override fun toString(): String =
    "OneWayOfferCloseClickedEvent(searchSessionId=$searchSessionId, " +
    "approximateTierMarketing=$approximateTierMarketing, tierMarketing=$tierMarketing)"
}
