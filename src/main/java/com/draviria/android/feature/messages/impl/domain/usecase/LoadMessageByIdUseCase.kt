package com.draviria.android.feature.messages.impl.domain.usecase

import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.impl.domain.repository.MessageHistoryRepository
import com.draviria.android.feature.messages.impl.domain.repository.MessagesRepository

/**
 * A stored message by its id; one not stored yet, or any with [refresh], is downloaded from the
 * message history first.
 */
class LoadMessageByIdUseCase(
    private val repository: MessagesRepository,
    private val historyRepository: MessageHistoryRepository,
) {
    suspend operator fun invoke(id: String, refresh: Boolean = false): Message? =
        repository.loadMessageById(id).takeUnless { refresh }
            ?: run {
                historyRepository.downloadAndStoreMessage(id)
                repository.loadMessageById(id)
            }
}
