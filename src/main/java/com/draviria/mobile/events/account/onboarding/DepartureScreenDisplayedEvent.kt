/*
 * Parameterless onboarding event for showing the departure screen; its serialized form carries
 * only the fixed screen value, and the @Transient members supply module, category, action and
 * destinations through Event.
 */
package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class DepartureScreenDisplayedEvent : Event {
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "account"
    @Transient
    override val category = "onboarding"
    @Transient
    override val action = "departure screen displayed"
    val screen: Screen = Screen.OnboardingDeparture
}
