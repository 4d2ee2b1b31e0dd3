/*
 * Models a click on a messages-history subpage link as a serializable event routed to two
 * destinations.
 */
package com.draviria.mobile.events.account.messageshistory

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SubpageContentLinkClickedEvent(
    private val section: Section,
    private val bookingId: Int?,
    private val messageType: String,
    private val target: ClickTarget?
) : Event {
    init {
        // Null skips the check; a negative id such as -1 throws IllegalStateException.
        bookingId?.let { check(it >= 0) }
    }

    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "account"
    @Transient
    override val category = "messages history"
    @Transient
    override val action = "subpage content link clicked"

    private val screen: Screen = Screen.MessagesHistory
}
