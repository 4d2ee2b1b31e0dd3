/*
 * Event recording that the true hidden cities guide modal was finished; only searchSessionId is
 * serialized, while the Transient overrides supply its fixed module, category, action and
 * destinations.
 */
package com.draviria.mobile.events.search.truehiddencities

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class GuideModalFinishedEvent(val searchSessionId: String) : Event {
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "search"
    @Transient
    override val category = "true hidden cities"
    @Transient
    override val action = "guide modal finished"
}
