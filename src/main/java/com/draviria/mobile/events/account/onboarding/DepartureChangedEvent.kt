/*
 * Onboarding event for a chosen departure: only selectedDeparture and screen are serialized, while
 * the @Transient routing and label values reach readers through Event and stay out of the payload.
 */
package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DepartureChangedEvent(
    val selectedDeparture: String
) : Event {
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "account"
    @Transient
    override val category = "onboarding"
    @Transient
    override val action = "departure changed"
    /**
     * Declared in the body, so data class equals, hashCode and copy ignore it.
     */
    val screen: Screen = Screen.OnboardingDeparture
}
