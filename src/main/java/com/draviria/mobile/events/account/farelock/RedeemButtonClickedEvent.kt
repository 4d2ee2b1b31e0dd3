/*
 * Records a tap on the redeem button for one fare lock, with its id and the seconds until it
 * expires, and routes the event to two destinations.
 */
package com.draviria.mobile.events.account.farelock

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class RedeemButtonClickedEvent(
    val fareLockId: String,
    val secondsToExpire: Double,
) : Event {
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "account"
    @Transient
    override val category = "fare lock"
    @Transient
    override val action = "redeem button clicked"
    private val screen: Screen = Screen.FareLocksList

    init {
        // A negative expiry throws IllegalStateException when the event is built. A value of 0.0
        // passes, so a lock that expires right now is still recorded.
        check(secondsToExpire >= 0)
    }
}
