/*
 * Models the personal-details edit click as an Event whose serialized payload carries only screen,
 * while fixed Transient module, category and action strings identify it through Event.
 */
package com.draviria.mobile.events.account.personaldetails

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class EditClickedEvent(
    private val screen: Screen = Screen.PersonalDetails,
) : Event {

    @Transient
    override val module: String = "account"
    @Transient
    override val category: String = "personal details"
    @Transient
    override val action: String = "edit clicked"

    /** Destinations the event is sent to; not part of the serialized payload. */
    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole,
    )
}
