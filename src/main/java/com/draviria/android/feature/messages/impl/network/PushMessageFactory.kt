/*
 * Turns a Firebase RemoteMessage into one of two push kinds. The envelope fields are copied as
 * they are, and the payload is read from the data map key by key. Values in the data that hold
 * JSON are parsed with Moshi adapters built once in the constructor. A value that fails to parse
 * becomes null through getOrNullWithLog, so a malformed part does not drop the whole push.
 */
package com.draviria.android.feature.messages.impl.network

import com.google.firebase.messaging.RemoteMessage
import com.draviria.android.feature.messages.impl.network.model.push.ExponeaPushMessage
import com.draviria.android.feature.messages.impl.network.model.push.PushMessage
import com.draviria.android.feature.messages.impl.network.model.push.TramPushMessage
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads a Firebase message (a sent time or time to live of 0 means none): one whose data names Exponea as its source is an Exponea push, one with an id and
 * a type is a Tram push (its nested message and data come as JSON strings), anything else is not recognized.
 */
class PushMessageFactory(
    moshi: Moshi,
) {

    /**
     * Parses the Exponea actions value, a JSON array of action objects.
     */
    private val exponeaActionsAdapter = moshi.adapter<List<ExponeaPushMessage.Data.Action>>(
        Types.newParameterizedType(List::class.java, ExponeaPushMessage.Data.Action::class.java)
    )
    /**
     * Parses the Tram message value, a JSON object from string keys to message objects, where any
     * entry may be null.
     */
    private val tramMessagesAdapter = moshi.adapter<Map<String, TramPushMessage.Data.Message?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, TramPushMessage.Data.Message::class.java)
    )
    /**
     * Parses the Tram inner data value as a single JSON object.
     */
    private val tramInnerDataAdapter = moshi.adapter(TramPushMessage.Data.InnerData::class.java)

    /**
     * Returns null for a push of neither kind, and the caller decides what to do with that.
     */
    fun fromRemoteMessage(remoteMessage: RemoteMessage): PushMessage? {
        val data = remoteMessage.data
        // The order of checks matters: the source test comes first, so a push with the Exponea
        // source that also has an id and a type is still read as Exponea.
        return when {
            // sentTime and ttl are kept only when above zero, so 0 and any negative value both
            // become null.
            data["source"] == EXPONEA_SOURCE -> ExponeaPushMessage(
                messageId = remoteMessage.messageId,
                messageType = remoteMessage.messageType,
                sentTime = remoteMessage.sentTime.takeIf { it > 0 },
                ttl = remoteMessage.ttl.takeIf { it > 0 },
                senderId = remoteMessage.senderId,
                from = remoteMessage.from,
                to = remoteMessage.to,
                priority = remoteMessage.priority,
                originalPriority = remoteMessage.originalPriority,
                collapseKey = remoteMessage.collapseKey,
                data = ExponeaPushMessage.Data(
                    notificationId = data["notification_id"],
                    title = data["title"],
                    message = data["message"],
                    action = data["action"],
                    url = data["url"],
                    actions = data["actions"]?.let { runCatching { exponeaActionsAdapter.fromJson(it) }.getOrNullWithLog() },
                    image = data["image"],
                    sound = data["sound"],
                    urlParams = data["url_params"],
                    attributes = data["attributes"],
                    silent = data["silent"],
                    source = data["source"],
                ),
            )

            // A Tram push needs both id and type keys in the data. An empty string still counts as
            // present, while a missing key sends the push to the null branch.
            data["id"] != null && data["type"] != null -> TramPushMessage(
                messageId = remoteMessage.messageId,
                messageType = remoteMessage.messageType,
                sentTime = remoteMessage.sentTime.takeIf { it > 0 },
                ttl = remoteMessage.ttl.takeIf { it > 0 },
                senderId = remoteMessage.senderId,
                from = remoteMessage.from,
                to = remoteMessage.to,
                priority = remoteMessage.priority,
                originalPriority = remoteMessage.originalPriority,
                collapseKey = remoteMessage.collapseKey,
                data = TramPushMessage.Data(
                    id = data["id"],
                    timestamp = data["timestamp"],
                    title = data["title"],
                    message = data["message"]?.let { runCatching { tramMessagesAdapter.fromJson(it) }.getOrNullWithLog() },
                    type = data["type"],
                    data = data["data"]?.let { runCatching { tramInnerDataAdapter.fromJson(it) }.getOrNullWithLog() },
                    priority = data["priority"],
                    target = data["target"],
                ),
            )

            else -> null
        }
    }

    private companion object {
        /**
         * Matched exactly against the data's source value, case included.
         */
        const val EXPONEA_SOURCE = "xnpe_platform"
    }
}
