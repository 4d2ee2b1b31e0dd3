/*
 * Describes the event sent when the NPS feedback prompt is shown; only navigationSource varies
 * from one instance to the next.
 */
package com.draviria.mobile.events.account.npsfeedback

import com.draviria.mobile.events.account.NavigationSource
import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PromptDisplayedEvent(
    val navigationSource: NavigationSource
) : Event {
    /**
     * Transient fields are left out of the serialized payload, but Event can still read them.
     */
    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole
    )

    @Transient
    override val module: String = "account"

    @Transient
    override val category: String = "nps feedback"

    @Transient
    override val action: String = "feedback prompt displayed"

    /**
     * Unlike the fields above, screen is serialized; equality and copy ignore it.
     */
    private val screen: Screen = Screen.Feedback
}
