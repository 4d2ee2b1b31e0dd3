/*
 * Defines the event recorded when a messages history section is opened. Its serialized form holds
 * the section and the fixed screen, while the destinations and the labels below are constants
 * marked Transient.
 */
package com.draviria.mobile.events.account.messageshistory

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SectionOpenedEvent(
    /**
     * Section name
     */
    val section: Section,
) : Event {

    /**
     * Transient properties need a default value.
     */
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "account"

    @Transient
    override val category = "messages history"

    @Transient
    override val action = "section opened"

    // Serialized, but left out of equals, hashCode and toString
    private val screen: Screen = Screen.MessagesHistory

}
