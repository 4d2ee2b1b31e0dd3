/*
 * Holds one search session's approximate and optional exact marketing tier as an event; init
 * throws on tiers outside 0..1, and the fixed routing and labels stay out of the serialized
 * payload.
 */
package com.draviria.mobile.events.search.resultlist

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class KayakEligibilityCurrentEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?
) : Event {
    init {
        // Tier values are limited to 0 or 1
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)

        // A null tier skips this check; a 2 in either tier makes check throw
        // IllegalStateException.
        if (tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
    }

    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole
    )

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "result list"

    @Transient
    override val action: String = "kayak eligibility current"
}
