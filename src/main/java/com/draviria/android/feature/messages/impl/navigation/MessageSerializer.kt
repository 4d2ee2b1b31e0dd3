package com.draviria.android.feature.messages.impl.navigation

import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.api.navigation.IMessageSerializer
import kotlinx.serialization.json.Json

/**
 * JSON through kotlinx.serialization; decoding throws on text it can't read. The message's kind is written
 * under "kind": Tram messages have a field named "type".
 */
internal class MessageSerializer : IMessageSerializer {

    private val json = Json {
        ignoreUnknownKeys = true
        classDiscriminator = "kind"
    }

    override fun encodeMessage(message: Message): String = json.encodeToString(Message.serializer(), message)

    override fun encodeAction(action: Message.Action): String = json.encodeToString(Message.Action.serializer(), action)

    override fun decodeMessage(message: String): Message = json.decodeFromString(Message.serializer(), message)

    override fun decodeAction(action: String): Message.Action = json.decodeFromString(Message.Action.serializer(), action)
}
