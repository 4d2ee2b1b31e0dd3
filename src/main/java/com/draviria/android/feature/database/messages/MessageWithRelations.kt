package com.draviria.android.feature.database.messages

/**
 * A message with all its child rows, each list possibly empty.
 */
data class MessageWithRelations(
    val message: MessageEntity,
    val texts: List<MessageTextsEntity>,
    val actions: List<MessageActionEntity>,
    val detailComponents: List<MessageDetailComponentEntity>
)
