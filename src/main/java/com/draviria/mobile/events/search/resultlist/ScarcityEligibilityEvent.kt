/*
 * Serializable analytics event reporting scarcity eligibility on the search result list, with the
 * same transient routing metadata and 0..1 flag checks as the disclaimer event, plus a seat count.
 */
package com.draviria.mobile.events.search.resultlist

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ScarcityEligibilityEvent(

    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val scarcitySeatsLeft: Int

) : Event {

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "result list"

    @Transient
    override val action: String = "scarcity eligibility"

    init {
        check(approximateTierMarketing in 0..1)
        tierMarketing?.let {
            check(it in 0..1)
        }
        // A seat count of zero or below makes check throw IllegalStateException, so 1 is the
        // smallest accepted value.
        check(scarcitySeatsLeft > 0)
    }
}
