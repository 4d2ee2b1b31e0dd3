/*
 * Turns a raw push payload, given as a map keyed by Property, into a network Message and then into
 * a typed logic message. The first create reads the DATA map and picks the Exponea or the regular
 * path by whether DATA holds both "action" and "attributes" keys. It then rebuilds the map as JSON
 * object text and parses it with Moshi, and fills any id, title, timestamp or priority the payload
 * lacks from the other properties or from MessageProperties. The second create runs the
 * MessageProperties factory for the parsed type.
 */
package com.draviria.android.notification.model

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.mobile.util.exception.ProcessedJsonDataException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.extension.pad
import com.evtevia.skypicker.model.notification.logic.IMessage
import com.evtevia.skypicker.model.notification.logic.aspect.IActionsMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ILinkMessage
import com.evtevia.skypicker.model.notification.network.ExponeaMessage
import com.evtevia.skypicker.model.notification.network.Message
import timber.log.Timber
import java.io.IOException

class MessageFactory(
        private val moshi: Moshi,
        private val resources: ResourcesHelper
) {

    enum class Property {
        ID,
        TYPE,
        FROM,
        TO,
        PRIORITY,
        ORIGINAL_PRIORITY,
        SENT_TIME,
        TTL,
        COLLAPSE_KEY,
        DATA,
        NOTIFICATION
    }

    fun create(properties: Map<Property, Any?>): Message? {
        Timber.d("create(): properties: %s", properties)
        val messageData = properties[Property.DATA] as? Map<*, String?> ?: run {
            Timber.e("create(): missing message data")
            return null
        }

        // Values are escaped so they can be embedded as JSON strings.
        val data = if (properties.isFromExponea()) {
            // Backslashes are doubled before quotes are escaped, so the backslash added in front
            // of a quote is not doubled again: a value say "hi" becomes say \"hi\" inside the JSON
            // text.
            messageData.mapValues { it.value?.replace("\\", "\\\\") }
                    .mapValues { it.value?.replace("\\/", "/") }
                    .mapValues { it.value?.replace("\"", "\\\"") }
                    .toJson()
                    .let(::deserializeExponeaPayloadBody)
        } else {
            // Only quotes are escaped here, so a backslash already in a value, such as in \n,
            // reaches Moshi as a JSON escape sequence.
            messageData.mapValues { it.value?.replace("\"", "\\\"") }
                    .toJson()
                    .let(::deserializePayloadBody)
        } ?: run {
            Timber.e("create(): failed to deserialize message payload")
            return null
        }

        if (data.id == null) {
            // Falls back to the hash code of the ID property; if that is absent too, the safe call
            // leaves id null.
            data.id = properties[Property.ID]?.hashCode()
        }

        // The channel name is used only when both the inner and the outer title are blank or null;
        // an unknown type takes OTHER's channel.
        if (data.data.title.isNullOrBlank() && data.title.isNullOrBlank()) {
            data.title = resources.getString(MessageProperties.get(data.type).channel.nameResourceId)
        }

        if (data.timestamp == null) {
            // SENT_TIME is taken as milliseconds and integer-divided into seconds, e.g. 12_345
            // becomes 12; a missing or non-Long value uses the current clock.
            data.timestamp = (properties[Property.SENT_TIME] as? Long ?: System.currentTimeMillis()).div(1000)
        }

        if (data.priority == null) {
            data.priority = properties[Property.PRIORITY] as? Int ?: 0
        }

        return data
    }

    fun <T : com.evtevia.skypicker.model.notification.logic.Message> create(message: Message): T {
        Timber.d("create(): message: %s", message)
        return MessageProperties.get(message.type).create(message) as T
    }

    private fun Map<*, String?>.toJson(): String {
        // Builds one-line object text such as { "a": ..., "b": ... }; a null value is interpolated
        // as the literal null, and an empty map gives {  }.
        return entries.joinToString(separator = ", ", prefix = "{ ", postfix = " }") {
            "\"${it.key}\": ${it.value?.pad("\"")}"
        }
    }

    private fun Map<Property, Any?>.isFromExponea(): Boolean {
        // A DATA value that is not a map, or lacks either key, selects the regular path.
        return (this[Property.DATA] as? Map<*, *>)?.let { it.containsKey("action") && it.containsKey("attributes") }
                ?: false
    }

    private fun deserializeExponeaPayloadBody(body: String): Message? {
        return try {
            moshi.adapter(ExponeaMessage::class.java).fromJson(body)?.toNetworkMessage()
        } catch (e: Exception) {
            // Only parse and IO failures are logged and turned into null; any other exception
            // propagates to the caller.
            if (e !is ProcessedJsonDataException && e !is JsonDataException && e !is IOException) throw e
            Timber.e(e, "deserializeExponeaPayloadBody(): failed to deserialize payload body: %s", body)
            null
        }
    }

    private fun deserializePayloadBody(body: String): Message? {
        return try {
            moshi.adapter(Message::class.java).fromJson(body)
        } catch (e: Exception) {
            if (e !is ProcessedJsonDataException && e !is JsonDataException && e !is IOException) throw e
            Timber.e(e, "deserializePayloadBody(): failed to deserialize payload body: %s", body)
            null
        }
    }

    private fun ExponeaMessage.toNetworkMessage(): Message {
        val data = Message.Data(
                title,
                message,
                url,
                action.toUrlType(),
                action_id = attributes?.action_id,
                action = action,
                campaign_id = attributes?.campaign_id,
                campaign_name = attributes?.campaign_name,
                images = if (image != null) listOf(image) else emptyList(),
                sounds = if (sound != null) listOf(sound) else emptyList(),
                actions = actions
        )
        // The type is fixed regardless of the payload, so every Exponea-path message is later
        // built through the EXPONEA_RICH_MARKETING entry.
        return Message(IMessage.Type.EXPONEA_RICH_MARKETING, title = title, message = message, data = data)
    }

    private fun IActionsMessage.ActionType?.toUrlType(): ILinkMessage.UrlType {
        // A null or unlisted action maps to LINK, the same as DEEPLINK.
        return when (this) {
            IActionsMessage.ActionType.BROWSER -> ILinkMessage.UrlType.BROWSER
            IActionsMessage.ActionType.APP -> ILinkMessage.UrlType.APP
            IActionsMessage.ActionType.DEEPLINK -> ILinkMessage.UrlType.LINK
            else -> ILinkMessage.UrlType.LINK
        }
    }
}
