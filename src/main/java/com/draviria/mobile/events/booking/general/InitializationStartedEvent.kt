/*
 * Defines an empty booking event that marks the start of initialization; it carries no payload of
 * its own, only fixed routing metadata that stays out of serialization.
 */
package com.draviria.mobile.events.booking.general

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class InitializationStartedEvent : Event {
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "booking"
    @Transient
    override val category = "general"
    @Transient
    override val action = "initialization started"
}
