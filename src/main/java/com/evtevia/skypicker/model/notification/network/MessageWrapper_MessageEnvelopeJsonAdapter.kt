/*
 * Converts one envelope, with keys "message" and "notification", to and from JSON. fromJson reads
 * the keys in any order and skips unknown ones. It then creates a MessageEnvelope with the
 * no-argument constructor and assigns only the properties whose key appeared. toJson always writes
 * both keys, message first.
 */
package com.evtevia.skypicker.model.notification.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MessageWrapper_MessageEnvelopeJsonAdapter(moshi: Moshi) : JsonAdapter<MessageWrapper.MessageEnvelope>() {
  /**
   * selectName indices 0 and 1 map to these names in this order, not to the order in which
   * MessageEnvelope declares its properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "notification")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "message")

  /**
   * The nested object is delegated to this adapter, and the Notification adapter in turn reads the
   * Message body.
   */
  private val nullableNotificationAdapter: JsonAdapter<MessageWrapper.Notification?> =
      moshi.adapter<MessageWrapper.Notification?>(MessageWrapper.Notification::class.java,
      emptySet(), "notification")

  override fun toString(): String = "GeneratedJsonAdapter(MessageWrapper.MessageEnvelope)"

  override fun fromJson(reader: JsonReader): MessageWrapper.MessageEnvelope {
    var message: String? = null
    var messageSet: Boolean = false
    var notification: MessageWrapper.Notification? = null
    var notificationSet: Boolean = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
          messageSet = true
        }
        1 -> {
          notification = nullableNotificationAdapter.fromJson(reader)
          // A repeated key overwrites the earlier value, so the last occurrence wins.
          notificationSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessageWrapper.MessageEnvelope().apply {
      // A key given as null assigns null, while a missing key leaves the property as the
      // constructor set it.
      this.message = if (messageSet) message else this.message
      this.notification = if (notificationSet) notification else this.notification
    }
  }

  override fun toJson(writer: JsonWriter, value: MessageWrapper.MessageEnvelope?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("notification")
    nullableNotificationAdapter.toJson(writer, value.notification)
    writer.endObject()
  }
}
