/*
 * Analytics event recording a click on the info button within a search session. The init block
 * limits both tier values to 0 or 1, and tierMarketing may also be null. Serialization, equality,
 * hashing and toString cover only the session id and the two tiers; destinations and labels are
 * constant transient values.
 */
package com.draviria.mobile.events.search.cheaperthancarrier

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Suppress("UnnecessaryVariable")
@Serializable
class InfoButtonClickedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?
) : Event {
    /**
     * A failed check throws IllegalStateException, so for example a tierMarketing of -1 aborts
     * construction. When tierMarketing is null, the let block is skipped.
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
     * Marked transient, these are not encoded, and their defaults supply the values after
     * decoding.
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
    override val action: String = "info button clicked"

    /**
     * Instances that differ only in their constant labels cannot exist, so the comparison covers
     * the three constructor values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InfoButtonClickedEvent) return false

        if (searchSessionId != other.searchSessionId) return false
        if (approximateTierMarketing != other.approximateTierMarketing) return false
        if (tierMarketing != other.tierMarketing) return false

        return true
    }

    /**
     * Uses the same fields as equals with multiplier 31, and a null tier contributes 0.
     */
    override fun hashCode(): Int {
        var result = searchSessionId.hashCode()
        result = 31 * result + approximateTierMarketing.hashCode()
        result = 31 * result + (tierMarketing?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InfoButtonClickedEvent(" +
            "searchSessionId=$searchSessionId, " +
            "approximateTierMarketing=$approximateTierMarketing, " +
            "tierMarketing=$tierMarketing" +
            ")"
    }
}
