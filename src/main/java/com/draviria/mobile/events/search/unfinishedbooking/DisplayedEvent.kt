/*
 * Models the search event with action "displayed" in category "unfinished booking", carrying a
 * session id and two marketing tier values that must each be 0 or 1. Tiers are checked at
 * construction, the transient metadata keeps the serialized form to the three constructor values,
 * and equality, hashing and text form use those same three.
 */
package com.draviria.mobile.events.search.unfinishedbooking

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public class DisplayedEvent(
        private val searchSessionId: String,
        private val approximateTierMarketing: Int,
        private val tierMarketing: Int?
) : Event {
    /**
     * Transient properties need a default and are left out of serialized output, and these hold
     * the same constants in every instance.
     */
    @Transient
    override val destinations: List<Destination> = listOf(
            Destination.Bigquery, Destination.Logmole
    )
    @Transient
    override val module: String = "search"
    @Transient
    override val category: String = "unfinished booking"
    @Transient
    override val action: String = "displayed"

    /**
     * check throws IllegalStateException, so a tier of -1 or 2 fails construction, while a null
     * tierMarketing skips its checks.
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
        if (other !is DisplayedEvent) return false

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

    override fun toString(): String =
            "DisplayedEvent(" +
                    "searchSessionId=$searchSessionId, " +
                    "approximateTierMarketing=$approximateTierMarketing, " +
                    "tierMarketing=$tierMarketing" +
                    ")"
}
