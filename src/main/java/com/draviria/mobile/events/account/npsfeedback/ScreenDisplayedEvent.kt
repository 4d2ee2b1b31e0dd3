/*
 * Serializable analytics event for the feedback screen being shown, carrying navigationSource and
 * a fixed screen value, while the Event overrides below stay out of the payload.
 */
package com.draviria.mobile.events.account.npsfeedback

import com.draviria.mobile.events.account.NavigationSource
import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ScreenDisplayedEvent(
    private val navigationSource: NavigationSource,
) : Event {
    /**
     * Transient properties are left out of encoding, so each needs its initializer, which also
     * supplies the value after decoding.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "account"
    @Transient
    override val category = "nps feedback"
    @Transient
    override val action = "feedback screen displayed"

    // Serialized, but not part of equals/hashCode/toString
    private val screen: Screen = Screen.Feedback
}
