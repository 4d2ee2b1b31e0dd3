/*
 * Records a failed fare lock invoice download on the detail screen. Its shape matches the
 * invoice-displayed event and differs only in its action string.
 */
package com.draviria.mobile.events.account.farelock

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class InvoiceDownloadFailedEvent(private val fareLockId: String) : Event {
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "account"

    @Transient
    override val category = "fare lock"

    @Transient
    override val action = "invoice download failed"

    private val screen: Screen = Screen.FareLockDetail
}
