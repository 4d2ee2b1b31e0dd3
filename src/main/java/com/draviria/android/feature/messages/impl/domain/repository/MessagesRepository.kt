/*
 * Stores and reads messages of both kinds through the messages DAO, converting with MessageFactory
 * on read and MessageWithRelationsFactory on write. Reads come either as a Flow or as a one-off
 * suspend load, and writes and status updates run on the io dispatcher.
 */
package com.draviria.android.feature.messages.impl.domain.repository

import com.draviria.android.feature.database.messages.MessagesDao
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.impl.db.MessageWithRelationsFactory
import com.draviria.android.feature.messages.impl.domain.factory.MessageFactory
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * All stored messages, whatever their kind.
 */
class MessagesRepository(
    private val dispatchers: Dispatchers,
    private val messagesDao: MessagesDao,
    private val messageFactory: MessageFactory,
    private val messageWithRelationsFactory: MessageWithRelationsFactory,
) {

    /**
     * Emits null when no row has this id.
     */
    fun getMessageById(id: String): Flow<Message?> =
        messagesDao.getMessageByIdFlow(id).map { stored -> stored?.let { messageFactory.fromMessageWithRelations(it) } }

    suspend fun loadMessageById(id: String): Message? = withContext(dispatchers.io) {
        messagesDao.getMessageById(id)?.let { messageFactory.fromMessageWithRelations(it) }
    }

    /**
     * A message already stored is merged with the new copy (Message.mergeWithRemote), so times set here stay.
     */
    suspend fun upsertMessages(messages: List<Message>) = withContext(dispatchers.io) {
        // Each incoming message's stored copy is looked up one by one, and all of these reads
        // finish before the single upsert call.
        val stored = messages.map { message ->
            val local = messagesDao.getMessageById(message.id)?.let { messageFactory.fromMessageWithRelations(it) }
            // Merging happens only when the stored copy is the same kind of message; otherwise the
            // new copy replaces the stored one outright, for example a stored Exponea message
            // followed by a Tram message with the same id.
            val merged = if (local != null && local::class == message::class) local.mergeWithRemote(message) else message
            messageWithRelationsFactory.fromMessage(merged)
        }
        // The row lists of all messages are flattened and handed to the DAO in one call.
        messagesDao.upsertMessages(
            stored.map { it.message },
            stored.flatMap { it.texts },
            stored.flatMap { it.actions },
            stored.flatMap { it.detailComponents },
        )
    }

    suspend fun updateMessageAsReadNow(messageId: String) = withContext(dispatchers.io) {
        // Stamps the current time in milliseconds.
        messagesDao.updateUnreadMessageReadAt(messageId, System.currentTimeMillis())
    }

    suspend fun updateMessageAsInteractedNow(messageId: String) = withContext(dispatchers.io) {
        messagesDao.updateUninteractedMessageInteractedAt(messageId, System.currentTimeMillis())
    }

    suspend fun deleteAllMessages() = withContext(dispatchers.io) { messagesDao.deleteAllMessages() }
}
