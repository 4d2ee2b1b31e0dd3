/*
 * Records that a fare lock invoice was shown on the fare lock detail screen, as a serializable
 * event keyed by the fare lock id.
 */
package com.draviria.mobile.events.account.farelock

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class InvoiceDisplayedEvent(private val fareLockId: String) : Event {
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "account"

    @Transient
    override val category = "fare lock"

    @Transient
    override val action = "invoice displayed"

    private val screen: Screen = Screen.FareLockDetail
}
