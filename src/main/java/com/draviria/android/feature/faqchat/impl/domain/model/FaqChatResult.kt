/*
 * Pairs a chat with a failure flag, and its defaults give an empty successful result.
 */
package com.draviria.android.feature.faqchat.impl.domain.model

data class FaqChatResult(
    val faqChat: FaqChat = FaqChat(),
    val failed: Boolean = false
)
