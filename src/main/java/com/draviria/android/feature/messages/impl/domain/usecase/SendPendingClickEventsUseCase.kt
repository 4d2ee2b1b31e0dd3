/*
 * Flushes queued click events for messages to the history repository. Each message with a pending
 * click becomes a CLICK event timed at its interactedAt and keyed by its base id. The whole batch
 * goes out in one call, and the pending flags are cleared only after that call returns non-null.
 */
package com.draviria.android.feature.messages.impl.domain.usecase

import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.impl.domain.repository.MessageHistoryRepository
import com.draviria.android.feature.messages.impl.domain.repository.TramMessagesRepository
import com.draviria.android.feature.messages.impl.network.model.MessageHistoryEvent
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.toDateTime
import kotlinx.coroutines.withContext

class SendPendingClickEventsUseCase(
    private val dispatchers: Dispatchers,
    private val messageHistoryRepository: MessageHistoryRepository,
    private val tramMessagesRepository: TramMessagesRepository,
) {
    suspend operator fun invoke() {
        withContext(dispatchers.default) {
            val messages = tramMessagesRepository.getMessagesWithPendingClickEvent()
            // Ids come from every fetched message, including those dropped below for a null
            // interactedAt. For example, three pending messages with one null timestamp send two
            // events but clear three flags.
            val messagesIds = messages.map(TramMessage::id)
            val events = messages
                .mapNotNull { message ->
                    MessageHistoryEvent(
                        type = MessageHistoryEvent.Type.CLICK,
                        createdAt = message.interactedAt?.toDateTime() ?: return@mapNotNull null,
                        messageId = TramMessage.resolveBaseId(message.id),
                    )
                }
            if (events.isEmpty()) return@withContext
            // A null result stops here and leaves every flag set, so the next call fetches the
            // same messages again.
            messageHistoryRepository.sendMessagesEvents(events) ?: return@withContext
            tramMessagesRepository.updateMessagesIsClickEventPending(messagesIds, isClickEventPending = false)
        }
    }
}
