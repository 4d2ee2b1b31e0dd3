/*
 * Defines the onboarding-finished event; only screen, the account-level Screen rather than this
 * package's enum, is serialized, while the fixed routing fields are transient.
 */
package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FinishedEvent(val screen: Screen) : Event {

    /**
     * Also sends to Exponea, which the screen-displayed and screen-changed events omit.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Exponea, Destination.Logmole)
    @Transient
    override val module = "account"
    @Transient
    override val category = "onboarding"
    @Transient
    override val action = "finished"
}
