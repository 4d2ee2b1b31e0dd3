/*
 * Response model for an FAQ chat reply: a conversation that wraps an ordered list of messages,
 * each with a numeric id, a role string and text content.
 */
package com.draviria.android.feature.faqchat.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqChatResponse(
    val conversation: FaqChatConversationResponse,
) {
    @JsonClass(generateAdapter = true)
    data class FaqChatConversationResponse(
        val messages: List<FaqChatMessageResponse>,
    )

    @JsonClass(generateAdapter = true)
    data class FaqChatMessageResponse(
        val id: Int,
        val role: String,
        val content: String,
    )
}
