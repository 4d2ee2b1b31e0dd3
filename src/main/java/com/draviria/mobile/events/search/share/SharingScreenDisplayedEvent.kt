/*
 * Event with no payload, marking that the sharing screen was displayed, with the same module,
 * category and destinations as the dismissed event.
 */
package com.draviria.mobile.events.search.share

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class SharingScreenDisplayedEvent : Event {
    /**
     * Transient, so none of these overrides reach the serialized output.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "search"
    @Transient
    override val category = "share"
    @Transient
    override val action = "sharing screen displayed"
}
