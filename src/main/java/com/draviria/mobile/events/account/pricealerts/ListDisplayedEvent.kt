/*
 * Same shape as the detail event but for the price-alert list screen, so only the action label and
 * the screen value differ between the two.
 */
package com.draviria.mobile.events.account.pricealerts

import com.draviria.mobile.events.account.NavigationSource
import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * As a data class, equality uses navigationSource only, so list events with the same source
 * compare equal.
 */
@Serializable
data class ListDisplayedEvent(private val navigationSource: NavigationSource) : Event {

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "account"
    @Transient
    override val category: String = "price alerts"
    @Transient
    override val action: String = "list displayed"

    // Serialized, but kept out of equals/hashCode/toString
    private val screen: Screen = Screen.PriceAlertsList
}
