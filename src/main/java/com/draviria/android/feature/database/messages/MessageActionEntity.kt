/*
 * Holds one action of a message, ordered within it by index.
 */
package com.draviria.android.feature.database.messages

data class MessageActionEntity(
    val index: Int,
    val messageId: String,
    val title: String,
    val type: MessageActionType,
    val url: String
)
