/*
 * Reports a price alert deletion, tagged with the detail screen and without a navigation source;
 * the Event routing and label values are excluded from serialization.
 */
package com.draviria.mobile.events.account.pricealerts

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A plain class, so instances compare by reference.
 */
@Serializable
class PriceAlertDeletedEvent : Event {

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "account"
    @Transient
    override val category: String = "price alerts"
    @Transient
    override val action: String = "price alert deleted"

    private val screen: Screen = Screen.PriceAlertDetail
}
