/*
 * Defines a price alert share button click event for the search module, routed to Bigquery and
 * Logmole.
 */
package com.draviria.mobile.events.search.share

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class PriceAlertShareButtonClickedEvent : Event {

    /**
     * All properties are transient, so the serialized form carries no fields.
     */
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "search"
    @Transient
    override val category: String = "share"
    @Transient
    override val action: String = "price alert share button clicked"
}
