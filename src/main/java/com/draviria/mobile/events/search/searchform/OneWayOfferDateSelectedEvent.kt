/*
 * Builds the analytics event for a selected date on the one-way offer in the search form, sent to
 * Bigquery and Logmole. The constructor checks the 0-or-1 rule on both ints, and the transient
 * fields leave three serialized properties, which are also the only ones equals, hashCode and
 * toString use.
 */
package com.draviria.mobile.events.search.searchform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public class OneWayOfferDateSelectedEvent public constructor(
  private val searchSessionId: String,
  private val approximateTierMarketing: Int,
  private val tierMarketing: Int?,
) : Event {
  /**
   * A check failure throws IllegalStateException during construction, so 2 or -1 in either int is
   * rejected; for tierMarketing, null passes without any check.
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
  override val action: String = "one way offer date selected"

  override fun equals(other: Any?): Boolean {
    if (this === other) { return true }
    if (other !is OneWayOfferDateSelectedEvent) { return false }

    if (searchSessionId != other.searchSessionId) { return false }
    if (approximateTierMarketing != other.approximateTierMarketing) { return false }
    if (tierMarketing != other.tierMarketing) { return false }

    return true
  }

  override fun hashCode(): Int {
    var result = searchSessionId.hashCode()
    result = 31 * result + approximateTierMarketing
    // With approximateTierMarketing 1, tierMarketing null and 0 give the same hash, though equals
    // treats them as unequal.
    result = 31 * result + (tierMarketing ?: 0)
    return result
  }

  override fun toString(): String =
    "OneWayOfferDateSelectedEvent(searchSessionId=$searchSessionId, " +
    "approximateTierMarketing=$approximateTierMarketing, tierMarketing=$tierMarketing)"
}
