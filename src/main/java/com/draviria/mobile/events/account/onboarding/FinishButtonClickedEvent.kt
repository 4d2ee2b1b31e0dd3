/*
 * Onboarding event whose screen comes from the caller and is its only serialized and compared
 * field; unlike the departure events it also lists Exponea among its three destinations.
 */
package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FinishButtonClickedEvent(val screen: Screen) : Event {
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Exponea, Destination.Logmole)
    @Transient
    override val module = "account"
    @Transient
    override val category = "onboarding"
    @Transient
    override val action = "finish button clicked"
}
