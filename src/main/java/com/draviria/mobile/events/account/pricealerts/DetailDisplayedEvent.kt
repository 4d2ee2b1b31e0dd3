/*
 * Describes the price-alert detail screen being shown: navigationSource and screen form the
 * serialized payload, while the Event routing and label values are fixed for this class.
 */
package com.draviria.mobile.events.account.pricealerts

import com.draviria.mobile.events.account.NavigationSource
import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DetailDisplayedEvent(private val navigationSource: NavigationSource) : Event {
    /**
     * Transient values are never encoded; on decoding they come back from these initializers.
     */
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "account"
    @Transient
    override val category: String = "price alerts"
    @Transient
    override val action: String = "detail displayed"

    // Serialized, but kept out of equals/hashCode/toString
    private val screen: Screen = Screen.PriceAlertDetail
}
