/*
 * Describes a click on the search form's switch places button as a serializable Event, with the
 * same tier checks and transient routing fields as the sector deletion event but no trip or sector
 * data.
 */
package com.draviria.mobile.events.search.searchform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SwitchPlacesButtonClickedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
) : Event {
    /**
     * A tier of 2 throws IllegalStateException, while a null tierMarketing passes.
     */
    init {
        check(approximateTierMarketing in 0..1)
        tierMarketing?.let { check(it in 0..1) }
    }

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "search"
    @Transient
    override val category: String = "search form"
    @Transient
    override val action: String = "switch places button clicked"
}
