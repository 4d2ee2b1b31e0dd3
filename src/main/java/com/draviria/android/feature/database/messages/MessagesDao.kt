/*
 * Declares the message store's queries. The suspend functions write or read once, and the Flow
 * functions return streams of messages, ids or counts. Messages are found by id, by the exponea
 * type, or by a set of tram categories. Reads return MessageWithRelations, so each message comes
 * with its texts, actions and detail components.
 */
package com.draviria.android.feature.database.messages

import kotlinx.coroutines.flow.Flow

interface MessagesDao {

    suspend fun updateUnreadMessageReadAt(id: String, readAt: Long?)

    suspend fun updateUninteractedMessageInteractedAt(id: String, interactedAt: Long?)

    suspend fun deleteAllMessages()

    suspend fun updateUnreadExponeaMessagesReadAt(readAt: Long?)

    /**
     * All four lists go in one call, so a message can be written together with its child rows.
     * Texts point to their message through messageId.
     */
    suspend fun upsertMessages(
        messageEntities: List<MessageEntity>,
        messageTextsEntities: List<MessageTextsEntity>,
        messageActionEntities: List<MessageActionEntity>,
        messageDetailComponentEntities: List<MessageDetailComponentEntity>
    )

    /**
     * Null when no message has this id.
     */
    suspend fun getMessageById(id: String): MessageWithRelations?

    fun getMessageByIdFlow(id: String): Flow<MessageWithRelations?>

    fun getExponeaMessages(): Flow<List<MessageWithRelations>>

    suspend fun getExponeaMessagesIds(): List<String>

    /**
     * Categories are passed as a set, so a category listed twice counts once.
     */
    fun getTramMessagesByCategories(categories: Set<MessageEntity.TramData.Category>): Flow<List<MessageWithRelations>>

    suspend fun getTramMessagesIdsByCategories(categories: Set<MessageEntity.TramData.Category>): List<String>

    fun getUnreadTramMessagesCountByCategories(categories: Set<MessageEntity.TramData.Category>): Flow<Int>

    suspend fun getMessagesWithPendingReadEvent(): List<MessageWithRelations>

    suspend fun getMessagesWithPendingClickEvent(): List<MessageWithRelations>

    suspend fun updateUnreadTramMessagesReadAtByCategories(categories: Set<MessageEntity.TramData.Category>, readAt: Long?)

    /**
     * Sets the same flag on every id in the list.
     */
    suspend fun updateMessagesIsReadEventPending(ids: List<String>, isPending: Boolean)

    suspend fun updateMessagesIsClickEventPending(ids: List<String>, isPending: Boolean)
}
