/*
 * Describes a search-form analytics event recording that a nomad example was clicked, routed to
 * BigQuery and Logmole. It carries the search session, two marketing tier flags, a continent id
 * and whether the clicked item was the last one. Construction validates the tier values. Equality,
 * hashing and toString cover only the five constructor values, and the @Transient routing fields
 * stay out of serialization.
 */
package com.draviria.mobile.events.search.searchform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class NomadExampleClickedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val exampleContinentId: String,
    private val isLastItem: Boolean
) : Event {

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "search"

    @Transient
    override val category = "search form"

    @Transient
    override val action = "nomad example clicked"

    /**
     * Construction throws IllegalStateException unless approximateTierMarketing is 0 or 1 and
     * tierMarketing is null, 0 or 1, so a value of 2 or -1 in either field is rejected.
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

    /**
     * A true from super.equals returns at once. Otherwise all five constructor values are
     * compared. The transient fields are constants, so they are the same for every instance and
     * are left out.
     */
    override fun equals(other: Any?): Boolean {
        if (super.equals(other)) {
            return true

        } else if (other !is NomadExampleClickedEvent) {
            return false

        } else if (!(searchSessionId == other.searchSessionId)) {
            return false

        } else if (!(approximateTierMarketing == other.approximateTierMarketing)) {
            return false

        } else if (!(tierMarketing == other.tierMarketing)) {
            return false

        } else if (!(exampleContinentId == other.exampleContinentId)) {
            return false

        } else if (!(isLastItem == other.isLastItem)) {
            return false

        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        var result: Int = searchSessionId.hashCode()
        result = result * 31 + approximateTierMarketing.hashCode()
        // A null tierMarketing hashes to 0, the same as a tier of 0, but equals still tells the
        // two apart. The running sum wraps silently on Int overflow.
        result = result * 31 + tierMarketing.hashCode()
        result = result * 31 + exampleContinentId.hashCode()
        result = result * 31 + isLastItem.hashCode()
        return result
    }

    /**
     * The first three values are built into a separate string, and the full result matches the
     * usual ClassName(key=value, ...) format.
     */
    override fun toString(): String {
        val parent = "searchSessionId=$searchSessionId, approximateTierMarketing=$approximateTierMarketing, tierMarketing=$tierMarketing"
        return "NomadExampleClickedEvent($parent, exampleContinentId=$exampleContinentId, isLastItem=$isLastItem)"
    }
}
