/*
 * Describes a search-form analytics event recording that a one-way offer is available, routed to
 * BigQuery and Logmole. It carries the search session and two marketing tier flags. It keeps the
 * same rules as the nomad example event: tiers are checked at construction, equals and hashCode
 * compare the three constructor values, and routing fields are transient.
 */
package com.draviria.mobile.events.search.searchform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class OneWayOfferAvailableEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?
) : Event {

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "search"

    @Transient
    override val category = "search form"

    @Transient
    override val action = "one way offer available"

    /**
     * Throws IllegalStateException when approximateTierMarketing is outside 0..1, or when a
     * non-null tierMarketing is outside 0..1.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        if (null != tierMarketing) {
            check(tierMarketing >= 0)
        }
        if (null != tierMarketing) {
            check(tierMarketing <= 1)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (super.equals(other)) {
            return true

        } else if (other !is OneWayOfferAvailableEvent) {
            return false

        } else if (!(searchSessionId == other.searchSessionId)) {
            return false

        } else if (!(approximateTierMarketing == other.approximateTierMarketing)) {
            return false

        } else if (!(tierMarketing == other.tierMarketing)) {
            return false

        } else {
            return true
        }
    }

    /**
     * For example, with approximateTierMarketing 1 and tierMarketing null, the result is
     * (h*31+1)*31+0, where h is the session id's hash.
     */
    override fun hashCode(): Int {
        var result: Int = searchSessionId.hashCode()
        result = result * 31 + approximateTierMarketing.hashCode()
        result = result * 31 + tierMarketing.hashCode()
        return result
    }

    override fun toString(): String {
        val parent = "searchSessionId=$searchSessionId, approximateTierMarketing=$approximateTierMarketing, tierMarketing=$tierMarketing"
        return "OneWayOfferAvailableEvent($parent)"
    }
}
