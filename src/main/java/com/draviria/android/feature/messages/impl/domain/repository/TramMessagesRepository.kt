/*
 * Reads and updates Tram messages through the messages DAO. Category queries first turn the domain
 * categories into entity categories. Observed reads hand back the DAO's flows and rebuild domain
 * messages with the message factory on each emission. One-shot reads and all updates suspend and
 * run their DAO call on the IO dispatcher. The pending read and click event flags are read as
 * message lists and set by message ids.
 */
package com.draviria.android.feature.messages.impl.domain.repository

import com.draviria.android.feature.database.messages.MessageEntity
import com.draviria.android.feature.database.messages.MessagesDao
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.impl.db.MessageWithRelationsFactory
import com.draviria.android.feature.messages.impl.domain.factory.MessageFactory
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The stored Tram messages, by category.
 */
class TramMessagesRepository(
    private val dispatchers: Dispatchers,
    private val messagesDao: MessagesDao,
    private val messageFactory: MessageFactory,
    private val messageWithRelationsFactory: MessageWithRelationsFactory,
) {

    /**
     * The whole list is mapped again on every DAO emission. If the factory returns a message that
     * is not a Tram message for a row, the cast throws ClassCastException.
     */
    fun getMessages(categories: Set<TramMessage.Category>): Flow<List<TramMessage>> =
        messagesDao.getTramMessagesByCategories(categories.toEntities())
            .map { messages -> messages.map { messageFactory.fromMessageWithRelations(it) as TramMessage } }

    /**
     * Hands back the DAO flow unchanged, with no dispatcher switch here.
     */
    fun getUnreadMessagesCount(categories: Set<TramMessage.Category>): Flow<Int> =
        messagesDao.getUnreadTramMessagesCountByCategories(categories.toEntities())

    /**
     * Returns ids only, so no message is built through the factory.
     */
    suspend fun getMessagesIds(categories: Set<TramMessage.Category>): List<String> = withContext(dispatchers.io) {
        messagesDao.getTramMessagesIdsByCategories(categories.toEntities())
    }

    /**
     * Each row is built by the factory and cast the same way as in getMessages.
     */
    suspend fun getMessagesWithPendingReadEvent(): List<TramMessage> = withContext(dispatchers.io) {
        messagesDao.getMessagesWithPendingReadEvent().map { messageFactory.fromMessageWithRelations(it) as TramMessage }
    }

    suspend fun getMessagesWithPendingClickEvent(): List<TramMessage> = withContext(dispatchers.io) {
        messagesDao.getMessagesWithPendingClickEvent().map { messageFactory.fromMessageWithRelations(it) as TramMessage }
    }

    /**
     * Marks the unread messages of the categories read now, here only (no read event is queued for them).
     */
    suspend fun updateMessagesAsReadNow(category: Set<TramMessage.Category>) = withContext(dispatchers.io) {
        // The time is taken in epoch milliseconds when this line runs, and every message updated
        // by the call gets that one value.
        messagesDao.updateUnreadTramMessagesReadAtByCategories(category.toEntities(), System.currentTimeMillis())
    }

    /**
     * Sets the read-pending flag to the given value for the listed ids, in one DAO call.
     */
    suspend fun updateMessagesIsReadEventPending(messagesIds: List<String>, isReadEventPending: Boolean) =
        withContext(dispatchers.io) { messagesDao.updateMessagesIsReadEventPending(messagesIds, isReadEventPending) }

    suspend fun updateMessagesIsClickEventPending(messagesIds: List<String>, isClickEventPending: Boolean) =
        withContext(dispatchers.io) { messagesDao.updateMessagesIsClickEventPending(messagesIds, isClickEventPending) }

    /**
     * Maps by ordinal, so both enums must list their categories in the same order. For example,
     * the domain constant at ordinal 1 becomes the entity constant at index 1, and an ordinal past
     * the end of the entity enum throws IndexOutOfBoundsException.
     */
    private fun Set<TramMessage.Category>.toEntities(): Set<MessageEntity.TramData.Category> =
        mapTo(mutableSetOf()) { MessageEntity.TramData.Category.entries[it.ordinal] }
}
