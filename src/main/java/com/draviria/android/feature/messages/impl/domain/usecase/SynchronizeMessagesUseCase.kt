package com.draviria.android.feature.messages.impl.domain.usecase

import com.draviria.android.feature.messages.impl.domain.MessagesSynchronizationFacade

/**
 * Downloads the user's messages now and returns when that sync has finished.
 */
class SynchronizeMessagesUseCase(
    private val messagesSynchronizationFacade: MessagesSynchronizationFacade,
) {
    suspend operator fun invoke() = messagesSynchronizationFacade.synchronizeMessages()
}
