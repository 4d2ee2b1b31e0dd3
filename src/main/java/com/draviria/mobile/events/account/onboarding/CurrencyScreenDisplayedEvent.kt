package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
/** Data class representing the event which is triggered when a user sees the currency selection screen.
 *
 * @param originalCurrency the currency currently selected (eg., "EUR")
 * @property screen the screen from where the event is triggered
 */
internal data class CurrencyScreenDisplayedEvent(
    val originalCurrency: String,
) : Event {

    /**
     * Transient fields carry routing and naming only. Sent to Bigquery and Logmole, not Exponea.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "account"

    @Transient
    override val category = "onboarding"

    @Transient
    override val action = "currency screen displayed"

    /**
     * Callers cannot set this; as a non-transient property it is still encoded with
     * originalCurrency.
     */
    val screen: Screen = Screen.OnboardingCurrency
}
