/*
 * Models a one-way offer being chosen in the search form as a serializable analytics event. Its
 * only data is the three constructor values. The routing fields are transient constants that name
 * Bigquery and Logmole as destinations. Construction checks the value ranges, and equals, hashCode
 * and toString all use the same three values.
 */
package com.draviria.mobile.events.search.searchform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class OneWayOfferSelectedEvent constructor(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?
) : Event {

    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "search"
    @Transient
    override val category = "search form"
    @Transient
    override val action = "one way offer selected"

    /**
     * Each check throws IllegalStateException on failure, so an approximateTierMarketing of 2 or
     * -1 stops the object from being built. A null tierMarketing skips its pair of checks.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        tierMarketing?.let {
            check(it >= 0)
            check(it <= 1)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneWayOfferSelectedEvent) return false
        if (searchSessionId != other.searchSessionId) return false
        if (approximateTierMarketing != other.approximateTierMarketing) return false
        if (tierMarketing != other.tierMarketing) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual multiply-by-31 pattern. A null tierMarketing adds 0,
        // which keeps the hash consistent with equals.
        var result = searchSessionId.hashCode()
        result = 31 * result + approximateTierMarketing.hashCode()
        result = 31 * result + (tierMarketing?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OneWayOfferSelectedEvent(" +
            "searchSessionId=$searchSessionId, " +
            "approximateTierMarketing=$approximateTierMarketing, " +
            "tierMarketing=$tierMarketing)"
    }
}
