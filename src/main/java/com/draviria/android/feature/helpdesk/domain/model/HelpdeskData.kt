/*
 * Holds helpdesk data: a list of conversation summaries, each with an optional booking, its
 * messages, state and topic, plus unread indicators at both the top and conversation level. Most
 * fields are nullable, and several, such as the unread counts, subtopic and message id, are
 * private, so code outside their class cannot read them.
 */
package com.draviria.android.feature.helpdesk.domain.model

import kotlinx.datetime.Instant

data class HelpdeskData(
    private val hasUnreadMessages: Boolean?,
    private val numberOfUnreadMessages: Int?,
    val conversationSummaries: List<ConversationSummary>
) {
    data class ConversationSummary(
        val booking: Booking?,
        val hasUnreadMessages: Boolean?,
        val id: String,
        val messages: List<Message>,
        private val numberOfUnreadMessages: Int?,
        val state: State?,
        private val subtopic: String?,
        val topic: String?
    ) {
        data class Booking(
            val arrival: Arrival?,
            val departure: Departure?
        ) {
            data class Arrival(
                val name: String?
            )

            data class Departure(
                private val name: String?,
                val time: String?
            )
        }

        /**
         * createdAt is a kotlinx.datetime Instant, a point in time that carries no time zone.
         */
        data class Message(
            val content: String?,
            val createdAt: Instant?,
            private val id: String
        )

        data class State(
            val additionalInfo: String?
        )
    }
}
