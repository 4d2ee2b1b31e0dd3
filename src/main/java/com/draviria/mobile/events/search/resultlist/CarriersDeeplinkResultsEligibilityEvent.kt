/*
 * Records an analytics event about whether a search session's results are eligible for carrier
 * deeplinks, holding the session ID and two tier values. The init block throws
 * IllegalStateException unless each tier is 0 or 1. A null tierMarketing is not checked. The
 * Transient routing fields are not serialized.
 */
package com.draviria.mobile.events.search.resultlist

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class CarriersDeeplinkResultsEligibilityEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
) : Event {

    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)

        tierMarketing?.let {
            check(it >= 0)
            check(it <= 1)
        }
    }

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "result list"

    @Transient
    override val action: String = "carriers deeplink results eligibility"
}
