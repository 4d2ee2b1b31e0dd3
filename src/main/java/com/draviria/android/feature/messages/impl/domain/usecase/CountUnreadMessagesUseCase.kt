package com.draviria.android.feature.messages.impl.domain.usecase

import com.draviria.android.feature.messages.api.domain.ICountUnreadMessagesUseCase
import com.draviria.android.feature.messages.api.domain.model.InboxPage
import com.draviria.android.feature.messages.api.domain.model.toTramCategories
import com.draviria.android.feature.messages.impl.domain.MessagesSynchronizationFacade
import com.draviria.android.feature.messages.impl.domain.repository.TramMessagesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * Counts the unread stored Tram messages of the pages; asking for the count syncs the messages when
 * the last sync is old.
 */
internal class CountUnreadMessagesUseCase(
    private val messagesRepository: TramMessagesRepository,
    private val messagesSynchronizationFacade: MessagesSynchronizationFacade,
) : ICountUnreadMessagesUseCase {

    override fun invoke(pages: Set<InboxPage>): Flow<Int> =
        messagesRepository.getUnreadMessagesCount(pages.flatMapTo(mutableSetOf()) { it.toTramCategories() })
            .onStart { messagesSynchronizationFacade.synchronizeMessagesIfNeeded() }
}
