/*
 * Records a close click on a search screen, sent to BigQuery and Logmole; only the four
 * constructor values become properties.
 */
package com.draviria.mobile.events.search.general

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.search.Screen
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class CloseClickedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val screen: Screen,
) : Event {
    init {
        // Construction throws IllegalStateException unless both tier values are 0 or 1; a null
        // tierMarketing passes.
        check(approximateTierMarketing in 0..1)
        tierMarketing?.let { check(it in 0..1) }
    }

    /**
     * This field is kept out of the properties.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "search"

    @Transient
    override val category = "general"

    @Transient
    override val action = "close clicked"
}
