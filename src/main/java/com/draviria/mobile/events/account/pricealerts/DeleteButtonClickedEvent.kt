/*
 * Records a tap on the delete button of the price alert detail screen. Unlike the onboarding
 * events, it takes the navigation source as a constructor value, so callers must supply where the
 * user came from.
 */
package com.draviria.mobile.events.account.pricealerts

import com.draviria.mobile.events.account.NavigationSource
import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DeleteButtonClickedEvent(
    private val navigationSource: NavigationSource,
) : Event {
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "account"
    @Transient
    override val category = "price alerts"
    @Transient
    override val action = "delete button clicked"

    // Serialized alongside the navigation source, but not part of equality.
    private val screen: Screen = Screen.PriceAlertDetail
}
