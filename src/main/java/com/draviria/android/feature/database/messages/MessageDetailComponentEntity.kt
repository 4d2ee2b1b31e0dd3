/*
 * Describes one ordered, language-specific block of a message's detail view, where each nullable
 * part is null when the block lacks it.
 */
package com.draviria.android.feature.database.messages

data class MessageDetailComponentEntity(
    val index: Int,
    val language: String,
    val messageId: String,
    val title: Title?,
    val text: Text?,
    val promoCode: PromoCode?,
    val button: Button?
) {
    data class Title(
        val title: String
    )

    data class Text(
        val markdown: String
    )

    data class PromoCode(
        val code: String
    )

    data class Button(
        val action: Action,
        val isPrimary: Boolean
    ) {
        /**
         * Carries the same fields as MessageActionEntity, minus index and message ID.
         */
        data class Action(
            val title: String,
            val type: MessageActionType,
            val url: String
        )
    }
}
