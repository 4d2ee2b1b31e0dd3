/*
 * Describes the invoice button click on the fare-lock detail screen; its destinations, module and
 * category match the other fare-lock events, and only the action text differs.
 */
package com.draviria.mobile.events.account.farelock

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Equality covers fareLockId only, since screen lies outside the primary constructor.
 */
@Serializable
data class InvoiceButtonClickedEvent(
        private val fareLockId: String
) : Event {

    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "account"

    @Transient
    override val category = "fare lock"

    @Transient
    override val action = "invoice button clicked"

    private val screen: Screen = Screen.FareLockDetail

}
