/*
 * Models the notification payload: a wrapper holds an optional array of envelopes, and each
 * envelope carries an optional message string and an optional Notification whose body is a
 * Message.
 */
package com.evtevia.skypicker.model.notification.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class MessageWrapper : JsonObject() {
    var messages: Array<MessageEnvelope>? = null
    open fun isEmpty() = false

    @JsonClass(generateAdapter = true)
    class MessageEnvelope : JsonObject() {
        var notification: Notification? = null
        var message: String? = null
    }

    @JsonClass(generateAdapter = true)
    class Notification : JsonObject() {
        var body: Message? = null
    }

    companion object {
        /**
         * Each access builds a new object, so callers must test isEmpty instead of comparing
         * against emptyInstance by identity.
         */
        val emptyInstance: MessageWrapper
            get() = object : MessageWrapper() {
                override fun isEmpty() = true
            }
    }
}
