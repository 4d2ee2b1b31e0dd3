/*
 * Converts a Notification, whose only key is "body", to and from JSON, and hands the body object
 * to the Moshi adapter for Message. Unknown keys are skipped along with their values, and a
 * repeated "body" key overwrites, so the last one wins.
 */
package com.evtevia.skypicker.model.notification.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MessageWrapper_NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<MessageWrapper.Notification>() {
  private val options: JsonReader.Options = JsonReader.Options.of("body")

  private val nullableMessageAdapter: JsonAdapter<Message?> = moshi.adapter<Message?>(
      Message::class.java, emptySet(), "body")

  override fun toString(): String = "GeneratedJsonAdapter(MessageWrapper.Notification)"

  override fun fromJson(reader: JsonReader): MessageWrapper.Notification {
    // body ends up null both when the key is absent and when its value is JSON null; bodySet
    // decides only whether to assign over the constructor's value.
    var body: Message? = null
    var bodySet: Boolean = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          body = nullableMessageAdapter.fromJson(reader)
          bodySet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessageWrapper.Notification().apply {
      this.body = if (bodySet) body else this.body
    }
  }

  /**
   * A null Notification throws, but a null body is passed on to the Message adapter to write.
   */
  override fun toJson(writer: JsonWriter, value: MessageWrapper.Notification?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    nullableMessageAdapter.toJson(writer, value.body)
    writer.endObject()
  }
}
