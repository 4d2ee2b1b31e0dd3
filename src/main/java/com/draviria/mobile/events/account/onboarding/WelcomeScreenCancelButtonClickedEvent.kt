/*
 * Reports a click on the onboarding welcome screen's cancel button. The screen defaults to
 * OnboardingWelcome and is serialized alone, since every other property is transient.
 */
package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class WelcomeScreenCancelButtonClickedEvent(
    private val screen: Screen = Screen.OnboardingWelcome
) : Event {

    /**
     * This is the only event here that also goes to Exponea, alongside BigQuery and Logmole.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Exponea, Destination.Logmole)

    @Transient
    override val module = "account"

    @Transient
    override val category = "onboarding"

    @Transient
    override val action = "welcome screen cancel button clicked"
}
