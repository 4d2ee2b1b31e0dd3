/*
 * Marks the bag measuring screen being displayed; with no constructor parameters, every instance
 * carries the same constant destinations, labels and screen.
 */
package com.draviria.mobile.events.account.bagmeasuring

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class DisplayedEvent : Event {
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "account"

    @Transient
    override val category: String = "bag measuring"

    @Transient
    override val action: String = "displayed"

    /**
     * Not transient, so this is the one property kotlinx.serialization considers when encoding
     * this event.
     */
    private val screen: Screen = Screen.BagMeasuring
}
