package com.draviria.android.feature.messages.impl.domain

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.messages.impl.domain.repository.MessagesRepository
import com.draviria.android.feature.messages.impl.domain.usecase.InvalidateStoredMessagesUseCase

/**
 * Keeps message sync in step with the signed-in account and wipes stored messages on logout, with
 * when they were fetched, so the next sign-in downloads the whole history again.
 */
internal class MessagesAccountStateListener(
    private val messagesRepository: MessagesRepository,
    private val messagesSynchronizationFacade: MessagesSynchronizationFacade,
    private val invalidateStoredMessagesUseCase: InvalidateStoredMessagesUseCase,
) : IAccountStateListener {

    override suspend fun onAccountChanged(account: Account?) {
        if (account == null) {
            // Cancels the running sync before the messages are deleted, so its download is stopped
            // before the store is wiped.
            messagesSynchronizationFacade.synchronizeWithAccount(null)
            messagesRepository.deleteAllMessages()
            invalidateStoredMessagesUseCase()
        }
        messagesSynchronizationFacade.synchronizeWithAccount(account)
    }
}
