/*
 * Fare-lock analytics event for when the change-travelers-count modal is shown. Only bookingToken
 * is serialized, and the data-class equality compares only that token.
 */
package com.draviria.mobile.events.ancillaries.farelock

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ChangeTravelersCountModalDisplayedEvent(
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
    override val action: String = "change travelers count modal displayed"
}
