/*
 * Event recording that the true hidden cities guide modal was closed, serializing only the search
 * session id and the step at which it closed.
 */
package com.draviria.mobile.events.search.truehiddencities

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class GuideModalClosedEvent(
    val searchSessionId: String,
    val closedAtStep: Int
) : Event {

    init {
        // Steps count from 1, so a step of 0 or below throws IllegalStateException when the event
        // is built.
        check(closedAtStep >= 1)
    }

    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "search"
    @Transient
    override val category = "true hidden cities"
    @Transient
    override val action = "guide modal closed"
}
