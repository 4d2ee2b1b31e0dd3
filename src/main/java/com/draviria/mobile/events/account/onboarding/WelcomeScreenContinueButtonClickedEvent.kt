/*
 * Models a tap on the welcome screen's continue button as an analytics event with no constructor
 * arguments, so its routing and naming metadata are fixed values.
 */
package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
internal class WelcomeScreenContinueButtonClickedEvent : Event {
    /**
     * Transient properties are skipped by the serializer, which is why each one needs an
     * initializer.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "account"
    @Transient
    override val category = "onboarding"
    @Transient
    override val action = "welcome screen continue button clicked"

    // Only serialized field of the event payload.
    private val screen: Screen = Screen.OnboardingWelcome
}
