/*
 * Records that the welcome screen was shown. It shares its destinations, module, category and
 * screen with the continue-button event and differs only in its action string.
 */
package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Having no constructor parameters, every instance serializes to the same payload.
 */
@Serializable
internal class WelcomeScreenDisplayedEvent : Event {
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "account"
    @Transient
    override val category = "onboarding"
    @Transient
    override val action = "welcome screen displayed"

    // Only serialized field of the event payload.
    private val screen: Screen = Screen.OnboardingWelcome
}
