/*
 * Serializable analytics event for a scarcity disclaimer shown in search results; the transient
 * fields carry fixed routing metadata that stays out of the serialized payload, and init rejects
 * invalid flags.
 */
package com.draviria.mobile.events.search.resultlist

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ScarcityDisclaimerDisplayedEvent(

    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?

) : Event {

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "result list"

    @Transient
    override val action: String = "scarcity disclaimer displayed"

    init {
        check(approximateTierMarketing in 0..1)
        // A null tierMarketing skips this check; any non-null value outside 0..1 makes check throw
        // IllegalStateException.
        tierMarketing?.let {
            check(it in 0..1)
        }
    }
}
