/*
 * Models a serializable message with texts per language and a primary action plus secondary
 * actions. The read and interacted states come from nullable timestamps, and each implementation
 * supplies its own merge with a remote copy.
 */
package com.draviria.android.feature.messages.api.domain.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface Message {

    /**
     * A message counts as read as soon as readAt holds any value, including zero; null means
     * unread.
     */
    val isRead: Boolean
        get() = readAt != null

    val isInteracted: Boolean
        get() = interactedAt != null

    /**
     * Each implementation defines how it combines with the remote copy passed in.
     */
    fun mergeWithRemote(remote: Message): Message

    val id: String
    val texts: Map<String, Texts>
    val primaryAction: Action
    val secondaryActions: List<Action>
    val readAt: Long?
    val interactedAt: Long?
    val createdAt: Long
    val updatedAt: Long
    val pushSentAt: Double?

    // Falls back to English, then to any available language, then to empty texts.
    fun getTexts(language: String): Texts {
        return texts[language] ?: texts["en"] ?: texts.values.firstOrNull() ?: Texts()
    }

    @Serializable
    data class Texts(
        val title: String = "",
        val message: String = "",
    )

    @Serializable
    data class Action(
        val title: String = "",
        val type: Type = Type.Deeplink(),
        val url: String = "",
    ) {

        /**
         * An action with no URL counts as empty, whatever its title or type.
         */
        fun isEmpty(): Boolean = url.isEmpty()

        @Serializable
        sealed interface Type {
            @Serializable
            data class Deeplink(val type: String = "") : Type

            @Serializable
            data object Browser : Type
        }
    }
}
