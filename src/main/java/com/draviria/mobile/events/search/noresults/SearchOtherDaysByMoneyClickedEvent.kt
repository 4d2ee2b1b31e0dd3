/*
 * Defines an analytics Event for the no-results search screen, labelled with the action "search
 * other days by money clicked". It carries a search session id and two flags that must each be 0
 * or 1. Only the three constructor fields are serialized, and equals, hashCode and toString use
 * those same fields.
 */
package com.draviria.mobile.events.search.noresults

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class SearchOtherDaysByMoneyClickedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
) : Event {

    /**
     * check throws IllegalStateException unless the value is 0 or 1, so an out-of-range instance
     * is never built; for example, 2 throws.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)

        // A null tierMarketing skips validation; a non-null value must also be 0 or 1.
        tierMarketing?.let {
            check(it >= 0)
            check(it <= 1)
        }
    }

    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "search"

    @Transient
    override val category = "no results"

    @Transient
    override val action = "search other days by money clicked"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchOtherDaysByMoneyClickedEvent) return false

        if (searchSessionId != other.searchSessionId) return false
        if (approximateTierMarketing != other.approximateTierMarketing) return false
        if (tierMarketing != other.tierMarketing) return false

        return true
    }

    /**
     * Combines the fields with multiplier 31, and a null tierMarketing adds 0, so equal instances
     * always hash equally.
     */
    override fun hashCode(): Int {
        var result = searchSessionId.hashCode()
        result = 31 * result + approximateTierMarketing.hashCode()
        result = 31 * result + (tierMarketing?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchOtherDaysByMoneyClickedEvent(searchSessionId=$searchSessionId, approximateTierMarketing=$approximateTierMarketing, tierMarketing=$tierMarketing)"
    }
}
