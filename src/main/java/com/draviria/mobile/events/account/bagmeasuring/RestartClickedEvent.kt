/*
 * Defines an event with no constructor arguments. Its destinations, module, category and action
 * values are fixed and marked @Transient, so kotlinx.serialization leaves them out, while screen
 * stays a serializable property.
 */
package com.draviria.mobile.events.account.bagmeasuring

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class RestartClickedEvent : Event {

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "account"

    @Transient
    override val category: String = "bag measuring"

    @Transient
    override val action: String = "restart clicked"

    /**
     * This is the only non-transient property here, so it is the one field the serializer can
     * write, and it always holds Screen.BagMeasuring.
     */
    private val screen: Screen = Screen.BagMeasuring
}
