package com.draviria.android.feature.messages.impl.domain

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.messages.impl.domain.repository.MessagesRepository

/**
 * Keeps message sync in step with the signed-in account and wipes stored messages on logout.
 */
internal class MessagesAccountStateListener(
    private val messagesRepository: MessagesRepository,
    private val messagesSynchronizationFacade: MessagesSynchronizationFacade,
) : IAccountStateListener {

    override suspend fun onAccountChanged(account: Account?) {
        if (account == null) {
            // Cancels the running sync before the messages are deleted, so its download is stopped
            // before the store is wiped.
            messagesSynchronizationFacade.synchronizeWithAccount(null)
            messagesRepository.deleteAllMessages()
        }
        messagesSynchronizationFacade.synchronizeWithAccount(account)
    }
}
