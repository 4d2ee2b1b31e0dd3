package com.draviria.android.feature.database.messages

/**
 * The title and text of a message in one language.
 */
data class MessageTextsEntity(
    val language: String,
    val messageId: String,
    val title: String,
    val message: String
)
