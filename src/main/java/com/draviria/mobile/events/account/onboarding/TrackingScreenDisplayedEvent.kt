/*
 * Reports that the onboarding tracking screen was shown. The screen defaults to
 * OnboardingTracking, so callers can pass nothing, and it is the only property serialized.
 */
package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class TrackingScreenDisplayedEvent(
    private val screen: Screen = Screen.OnboardingTracking
) : Event {

    /**
     * Unlike the welcome cancel event, this one is not routed to Exponea.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "account"

    @Transient
    override val category = "onboarding"

    @Transient
    override val action = "tracking screen displayed"
}
