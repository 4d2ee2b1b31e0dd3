/*
 * Serializable fare lock event recording that the leaving dialog appeared; it shares destinations,
 * module and category with the other fare lock events and differs only in action.
 */
package com.draviria.mobile.events.ancillaries.farelock

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LeavingDialogDisplayedEvent(private val bookingToken: String) : Event {
    /**
     * Transient, so only bookingToken is encoded.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "ancillaries"
    @Transient
    override val category = "fare lock"
    @Transient
    override val action = "leaving dialog displayed"
}
