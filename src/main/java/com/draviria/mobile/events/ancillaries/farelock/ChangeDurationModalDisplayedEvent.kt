/*
 * Fare-lock analytics event for when the change-duration modal is shown. Its serialized payload
 * carries only bookingToken. The fixed routing and label fields below are left out of that
 * payload.
 */
package com.draviria.mobile.events.ancillaries.farelock

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ChangeDurationModalDisplayedEvent(
    private val bookingToken: String,
) : Event {
    @Transient
    override val destinations: List<Destination> =
        listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "ancillaries"
    @Transient
    override val category: String = "fare lock"
    @Transient
    override val action: String = "change duration modal displayed"
}
