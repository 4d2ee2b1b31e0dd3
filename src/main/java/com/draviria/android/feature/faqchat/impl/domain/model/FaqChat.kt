/*
 * Immutable chat model in which a conversation holds an ordered list of messages that is empty by
 * default.
 */
package com.draviria.android.feature.faqchat.impl.domain.model

data class FaqChat(val conversation: FaqChatConversation = FaqChatConversation()) {

    data class FaqChatConversation(val messages: List<FaqChatMessage> = emptyList())

    data class FaqChatMessage(
        private val id: Int,
        private val role: String,
        val content: String
    ) {

        /**
         * Set once at construction, and true only for the exact lowercase role user.
         */
        val isUser: Boolean = role == "user"

        companion object {

            /**
             * Builds a user-role message with id -1, so isUser is true.
             */
            fun createPendingMessage(content: String): FaqChatMessage {
                return FaqChatMessage(-1, "user", content)
            }
        }
    }
}
