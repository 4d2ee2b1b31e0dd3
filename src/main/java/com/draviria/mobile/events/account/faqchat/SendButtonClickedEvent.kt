/*
 * Data-free event recording a click on the send button of the account faq chat. It goes to the
 * same two destinations as the other faq chat events.
 */
package com.draviria.mobile.events.account.faqchat

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class SendButtonClickedEvent : Event {
    @Transient
    override val destinations: List<Destination> =
        listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "account"

    @Transient
    override val category: String = "faq chat"

    /**
     * This action label is the only thing that sets this event apart from the faq chat events that
     * share its module and category.
     */
    @Transient
    override val action: String = "send button clicked"
}
