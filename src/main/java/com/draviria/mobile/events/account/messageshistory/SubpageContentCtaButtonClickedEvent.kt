package com.draviria.mobile.events.account.messageshistory

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Serialized fields are section, bookingId, messageType, target and the fixed screen.
 */
@Serializable
data class SubpageContentCtaButtonClickedEvent(
    /**
     * Section name
     */
    val section: Section,

    /**
     * Id of booking
     */
    val bookingId: Int?,

    /**
     * Kind of message
     */
    val messageType: String,

    val target: ClickTarget?,
) : Event {

    // A booking id, when given, must not be negative
    init {
        // Throws IllegalStateException for a negative id at construction; null and 0 pass.
        check(bookingId == null || bookingId >= 0)
    }

    /**
     * Transient keeps destinations and labels out of the payload.
     */
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "account"

    @Transient
    override val category = "messages history"

    @Transient
    override val action = "subpage content cta button clicked"

    // Serialized, but left out of equals, hashCode and toString
    private val screen: Screen = Screen.MessagesHistory

}
