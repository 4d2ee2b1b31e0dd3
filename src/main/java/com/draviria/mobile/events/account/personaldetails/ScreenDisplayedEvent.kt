/*
 * Models the personal-details screen being shown as an Event, with screen as its only serialized
 * field and Transient module, category and action strings identifying it.
 */
package com.draviria.mobile.events.account.personaldetails

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ScreenDisplayedEvent(
    private val screen: Screen = Screen.PersonalDetails,
) : Event {

    /**
     * Transient keeps these values out of encoding and decoding, so each instance, whether built
     * or decoded, holds these same fixed strings.
     */
    @Transient
    override val module: String = "account"
    @Transient
    override val category: String = "personal details"
    @Transient
    override val action: String = "screen displayed"

    /** Destinations the event is sent to; not part of the serialized payload. */
    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole,
    )
}
