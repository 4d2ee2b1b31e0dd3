/*
 * Defines an analytics Event for the no-results search screen, labelled with the action "search
 * other days by time clicked". It matches SearchOtherDaysByMoneyClickedEvent in fields,
 * validation, destinations and value semantics. Only the session id and the two 0/1 flags are
 * serialized.
 */
package com.draviria.mobile.events.search.noresults

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class SearchOtherDaysByTimeClickedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
) : Event {

    /**
     * Construction fails with IllegalStateException unless approximateTierMarketing is 0 or 1; for
     * example, -1 throws.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)

        // tierMarketing may be null, which skips these checks; otherwise it must be 0 or 1.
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
    override val action = "search other days by time clicked"

    /**
     * Two instances are equal only when all three serialized fields match; the fixed transient
     * values are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchOtherDaysByTimeClickedEvent) return false

        if (searchSessionId != other.searchSessionId) return false
        if (approximateTierMarketing != other.approximateTierMarketing) return false
        if (tierMarketing != other.tierMarketing) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchSessionId.hashCode()
        result = 31 * result + approximateTierMarketing.hashCode()
        result = 31 * result + (tierMarketing?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchOtherDaysByTimeClickedEvent(searchSessionId=$searchSessionId, approximateTierMarketing=$approximateTierMarketing, tierMarketing=$tierMarketing)"
    }
}
