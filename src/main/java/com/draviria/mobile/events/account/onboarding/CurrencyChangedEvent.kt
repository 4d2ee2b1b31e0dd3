package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
/**
 * Data class representing the event which is triggered when a user changes the currency during the onboarding.
 *
 * @param originalCurrency the currency currently selected (eg., "EUR")
 * @param selectedCurrency the currency the user selected instead of the original (eg., "USD")
 * @property screen the screen from where the event is triggered
 */
internal data class CurrencyChangedEvent(
    val originalCurrency: String,
    val selectedCurrency: String,
) : Event {

    /**
     * Transient, so routing and naming fields are excluded from the serialized payload.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "account"

    @Transient
    override val category = "onboarding"

    @Transient
    override val action = "currency changed"

    /**
     * Fixed to OnboardingCurrency rather than passed in, yet not transient, so it is serialized
     * alongside both currencies.
     */
    val screen: Screen = Screen.OnboardingCurrency
}
