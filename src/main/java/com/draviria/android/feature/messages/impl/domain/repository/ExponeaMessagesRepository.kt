/*
 * Reads and updates Exponea messages through the shared messages DAO. The list is a Flow that maps
 * each emission through MessageFactory. The id lookup and the read-marking are one-off suspend
 * calls moved to the io dispatcher.
 */
package com.draviria.android.feature.messages.impl.domain.repository

import com.draviria.android.feature.database.messages.MessagesDao
import com.draviria.android.feature.messages.api.domain.model.ExponeaMessage
import com.draviria.android.feature.messages.impl.domain.factory.MessageFactory
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The stored Exponea (offer) messages.
 */
class ExponeaMessagesRepository(
    private val dispatchers: Dispatchers,
    private val messagesDao: MessagesDao,
    private val messageFactory: MessageFactory,
) {

    /**
     * MessageFactory returns ExponeaMessage for every EXPONEA row, so this cast relies on the DAO
     * query returning only such rows.
     */
    fun getMessages(): Flow<List<ExponeaMessage>> =
        messagesDao.getExponeaMessages().map { messages -> messages.map { messageFactory.fromMessageWithRelations(it) as ExponeaMessage } }

    suspend fun getMessagesIds(): List<String> = withContext(dispatchers.io) { messagesDao.getExponeaMessagesIds() }

    suspend fun updateMessagesAsReadNow() = withContext(dispatchers.io) {
        // Every message this call updates gets the same timestamp, taken once here.
        messagesDao.updateUnreadExponeaMessagesReadAt(System.currentTimeMillis())
    }
}
