/*
 * Records a tap on a message in the messages history, sent to BigQuery and Logmole; bookingId and
 * target may be null.
 */
package com.draviria.mobile.events.account.messageshistory

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class MessageClickedEvent(
    public val section: Section,
    public val bookingId: Int?,
    public val messageType: String,
    public val target: ClickTarget?
) : Event {
    @Transient override val module: String = "account"
    @Transient override val category: String = "messages history"
    @Transient override val action: String = "message clicked"
    @Transient override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    /**
     * Fixed at MessagesHistory for every instance, and not marked Transient, unlike the fields
     * above.
     */
    public val screen: Screen = Screen.MessagesHistory

    init {
        // Rejects negative booking ids with IllegalStateException; null or 0 pass, -1 throws.
        check(bookingId == null || bookingId >= 0)
    }
}
