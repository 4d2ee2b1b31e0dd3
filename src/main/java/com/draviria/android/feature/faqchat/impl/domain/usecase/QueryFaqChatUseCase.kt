/*
 * Queries the FAQ chat repository with the user token, the query and the app instance's visitor
 * id, and patches a failed result with a fallback chat before returning it.
 */
package com.draviria.android.feature.faqchat.impl.domain.usecase

import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.faqchat.impl.domain.model.FaqChat
import com.draviria.android.feature.faqchat.impl.domain.model.FaqChatResult
import com.draviria.android.feature.faqchat.impl.domain.repository.IFaqChatRepository

internal class QueryFaqChatUseCase(
    private val faqChatRepository: IFaqChatRepository,
    private val appInstanceRepository: IAppInstanceRepository
) {

    suspend operator fun invoke(userToken: String?, query: String?, fallbackFaqChat: FaqChat?): FaqChatResult {
        val visitorId = appInstanceRepository.getVisitorId()
        val faqChatResult = faqChatRepository.getFaqChat(userToken, visitorId, query)
        // A failed result is copied with fallbackFaqChat, or a default-constructed FaqChat() when
        // that is null; a successful result is returned untouched.
        return if (faqChatResult.failed) {
            faqChatResult.copy(fallbackFaqChat ?: FaqChat())
        } else {
            faqChatResult
        }
    }
}
