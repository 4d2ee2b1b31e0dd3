/*
 * Maps the network FaqChatResponse into the domain FaqChat level by level, first the conversation
 * and then each message, copying id, role and content unchanged. The three convert overloads are
 * chosen by argument type, so only the top-level one is public.
 */
package com.draviria.android.feature.faqchat.impl.network.mapper

import com.draviria.android.feature.faqchat.impl.domain.model.FaqChat
import com.draviria.android.feature.faqchat.impl.domain.model.FaqChat.FaqChatConversation
import com.draviria.android.feature.faqchat.impl.domain.model.FaqChat.FaqChatMessage
import com.draviria.android.feature.faqchat.impl.network.response.FaqChatResponse
import com.draviria.android.feature.faqchat.impl.network.response.FaqChatResponse.FaqChatConversationResponse
import com.draviria.android.feature.faqchat.impl.network.response.FaqChatResponse.FaqChatMessageResponse

internal class FaqChatResponseMapper {

    fun convert(faqChatResponse: FaqChatResponse) = FaqChat(
        conversation = convert(faqChatResponse.conversation)
    )

    private fun convert(conversationResponse: FaqChatConversationResponse) = FaqChatConversation(
        messages = conversationResponse.messages.map { convert(it) }
    )

    private fun convert(messageResponse: FaqChatMessageResponse) = FaqChatMessage(
        id = messageResponse.id,
        role = messageResponse.role,
        content = messageResponse.content
    )
}
