/*
 * Turns an Exponea push payload into an ExponeaMessage ready to store, or into null when the push
 * lacks data or an id. Times come from the push's sent time in milliseconds. The message history
 * id is read out of the attributes JSON string with Moshi.
 */
package com.draviria.android.feature.messages.impl.domain.factory

import com.draviria.android.feature.messages.api.domain.model.ExponeaMessage
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.impl.network.model.push.ExponeaPushMessage
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * An Exponea push as an inbox message. A silent push is no message. Its texts are filed under "en": a push
 * holds one language, which getTexts falls back to.
 */
class ExponeaMessageFactory(
    moshi: Moshi,
) {

    /**
     * Reads the attributes string as a JSON object whose values may be of any type; the adapter is
     * built once for each factory.
     */
    private val attributesAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    fun fromPushMessage(pushMessage: ExponeaPushMessage): ExponeaMessage? {
        val data = pushMessage.data ?: return null
        if (data.silent == "true") return null
        // The notification id comes first and the transport message id second; with neither, there
        // is nothing to key the message by. The chosen id gets the "exponea:" prefix.
        val id = data.notificationId ?: pushMessage.messageId ?: return null
        val now = System.currentTimeMillis()

        // createdAt falls back to now when the push has no sent time, and pushSentAt is that time
        // in seconds (1500 ms gives 1.5) or null. Malformed attributes JSON is logged and leaves
        // the history id null; the push is not rejected.
        return ExponeaMessage(
            id = "exponea:$id",
            createdAt = pushMessage.sentTime ?: now,
            updatedAt = now,
            pushSentAt = pushMessage.sentTime?.div(1000.0),
            texts = mapOf("en" to Message.Texts(title = data.title.orEmpty(), message = data.message.orEmpty())),
            primaryAction = toAction(title = "", type = data.action, url = data.url),
            secondaryActions = data.actions.orEmpty().map { toAction(it.title.orEmpty(), it.action, it.url) },
            image = data.image,
            sound = data.sound,
            urlParams = data.urlParams,
            attributes = data.attributes,
            messageHistoryId = data.attributes
                ?.let { runCatching { attributesAdapter.fromJson(it) }.getOrNullWithLog() }
                ?.get("message_history_id") as? String,
        )
    }

    /**
     * Any action type other than browser, a missing one included, becomes a deeplink with that
     * type, which is empty when absent; a missing url becomes empty.
     */
    private fun toAction(title: String, type: String?, url: String?) = Message.Action(
        title = title,
        type = if (type == "browser") Message.Action.Type.Browser else Message.Action.Type.Deeplink(type.orEmpty()),
        url = url.orEmpty(),
    )
}
