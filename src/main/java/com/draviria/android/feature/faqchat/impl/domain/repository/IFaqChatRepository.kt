/*
 * Abstraction over fetching a FAQ chat, where the user token and the query may be null.
 */
package com.draviria.android.feature.faqchat.impl.domain.repository

import com.draviria.android.feature.faqchat.impl.domain.model.FaqChatResult

interface IFaqChatRepository {

    suspend fun getFaqChat(
        userToken: String?,
        visitorId: String,
        query: String?
    ): FaqChatResult
}
