/*
 * Analytics event recording that a cheaper itinerary was shown in a search session. Construction
 * rejects tier values outside 0..1, and only the three constructor values are serialized and
 * compared. Routing and labels are fixed constants.
 */
package com.draviria.mobile.events.search.cheaperthancarrier

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Suppress("UnnecessaryVariable")
@Serializable
class CheaperItineraryDisplayedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?
) : Event {
    /**
     * Each check throws IllegalStateException on failure, so an approximateTierMarketing of 2
     * stops construction at the second check. A null tierMarketing skips its checks.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        tierMarketing?.let {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
    }

    /**
     * Transient fields are left out of the serialized form and need these initializers.
     */
    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole
    )

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "cheaper than carrier"

    @Transient
    override val action: String = "cheaper itinerary displayed"

    /**
     * The constant labels are ignored here because they match on every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CheaperItineraryDisplayedEvent) return false

        if (searchSessionId != other.searchSessionId) return false
        if (approximateTierMarketing != other.approximateTierMarketing) return false
        if (tierMarketing != other.tierMarketing) return false

        return true
    }

    /**
     * A null tierMarketing adds 0, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = searchSessionId.hashCode()
        result = 31 * result + approximateTierMarketing.hashCode()
        result = 31 * result + (tierMarketing?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CheaperItineraryDisplayedEvent(" +
            "searchSessionId=$searchSessionId, " +
            "approximateTierMarketing=$approximateTierMarketing, " +
            "tierMarketing=$tierMarketing" +
            ")"
    }
}
