/*
 * Defines the event for showing the price-alerts onboarding screen; screen has a default, so
 * callers can build it with no arguments, and only screen is serialized.
 */
package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A plain class rather than a data class, so two instances compare by identity.
 */
@Serializable
class PriceAlertsScreenDisplayedEvent(val screen: Screen = Screen.OnboardingPriceAlerts) : Event {

    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "account"
    @Transient
    override val category = "onboarding"
    @Transient
    override val action = "price alerts screen displayed"
}
