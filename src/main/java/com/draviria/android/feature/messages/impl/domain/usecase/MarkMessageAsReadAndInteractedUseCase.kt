/*
 * Marks one inbox message as read and interacted, first cancelling its notification and then
 * branching on the message kind. Exponea messages only get local read and interacted timestamps.
 * Tram messages with a base id also get pending read or click flags stored, and the matching
 * pending-event senders are triggered. A Rhino OPEN event is sent when the message has a rhinoId
 * and was not yet interacted with.
 */
package com.draviria.android.feature.messages.impl.domain.usecase

import com.draviria.android.feature.messages.api.domain.model.ExponeaMessage
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.impl.domain.repository.MessagesRepository
import com.draviria.android.feature.messages.impl.domain.repository.RhinoRepository
import com.draviria.android.feature.messages.impl.domain.repository.TramMessagesRepository
import com.draviria.android.feature.messages.impl.network.model.RhinoEvent
import com.draviria.android.feature.notification.api.domain.usecase.ICancelNotificationsUseCase

class MarkMessageAsReadAndInteractedUseCase(
    private val rhinoRepository: RhinoRepository,
    private val messagesRepository: MessagesRepository,
    private val tramMessagesRepository: TramMessagesRepository,
    private val sendPendingReadEventsUseCase: SendPendingReadEventsUseCase,
    private val sendPendingClickEventsUseCase: SendPendingClickEventsUseCase,
    private val cancelNotificationsUseCase: ICancelNotificationsUseCase,
) {
    suspend operator fun invoke(message: Message) {
        // The notification is cancelled for every message, even one that is already read and
        // interacted.
        cancelNotificationsUseCase(listOf(message.id))
        // This is a statement-form when, so any other Message subtype ends here with only its
        // notification cancelled.
        when (message) {
            is ExponeaMessage -> {
                markExponeaMessageAsReadAndInteracted(message)
            }

            is TramMessage -> {
                markTramMessageAsReadAndInteracted(message)
            }
        }
    }

    private suspend fun markExponeaMessageAsReadAndInteracted(message: ExponeaMessage) {
        // Read and interacted are checked separately, so a read but uninteracted message only gets
        // its interaction timestamp.
        if (!message.isRead) {
            messagesRepository.updateMessageAsReadNow(messageId = message.id)
        }
        if (!message.isInteracted) {
            messagesRepository.updateMessageAsInteractedNow(messageId = message.id)
        }
    }

    private suspend fun markTramMessageAsReadAndInteracted(message: TramMessage) {
        if (!message.isRead && message.hasBaseId) {
            messagesRepository.updateMessageAsReadNow(messageId = message.id)
            // The pending flag is written before sendPendingReadEventsUseCase runs, so the message
            // is already marked pending when the send starts.
            tramMessagesRepository.updateMessagesIsReadEventPending(
                messagesIds = listOf(message.id),
                isReadEventPending = true,
            )
            sendPendingReadEventsUseCase()
        }

        // Without a base id, a Tram message gets neither its interaction timestamp nor a click
        // event.
        if (!message.isInteracted && message.hasBaseId) {
            messagesRepository.updateMessageAsInteractedNow(messageId = message.id)
            tramMessagesRepository.updateMessagesIsClickEventPending(
                messagesIds = listOf(message.id),
                isClickEventPending = true,
            )
            sendPendingClickEventsUseCase()
        }

        // This check reads the flag from the passed-in message, not the stored state, and ignores
        // hasBaseId, so only a non-null rhinoId is needed.
        if (!message.isInteracted) {
            message.rhinoId?.let {
                rhinoRepository.sendRhinoEvent(
                    rhinoId = it,
                    id = message.id,
                    eventName = RhinoEvent.EventType.OPEN,
                )
            }
        }
    }
}
