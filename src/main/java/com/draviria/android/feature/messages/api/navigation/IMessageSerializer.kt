package com.draviria.android.feature.messages.api.navigation

import com.draviria.android.feature.messages.api.domain.model.Message

/**
 * A message and one of its actions as text, to carry them in an intent.
 */
interface IMessageSerializer {

    fun encodeMessage(message: Message): String

    fun encodeAction(action: Message.Action): String

    fun decodeMessage(message: String): Message

    fun decodeAction(action: String): Message.Action
}
