/*
 * Reads and writes the top-level wrapper object, whose only key is "messages"; the Moshi adapter
 * for MessageEnvelope handles each array element. The result is always a plain MessageWrapper, so
 * isEmpty is false even when messages is missing or empty.
 */
package com.evtevia.skypicker.model.notification.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MessageWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<MessageWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messages")

  /**
   * Types.arrayOf builds the array type used for the lookup, which yields an adapter for
   * Array<MessageEnvelope>.
   */
  private val nullableArrayOfMessageEnvelopeAdapter: JsonAdapter<Array<MessageWrapper.MessageEnvelope>?>
      = moshi.adapter<Array<MessageWrapper.MessageEnvelope>?>(Types.arrayOf(MessageWrapper.MessageEnvelope::class.java),
      emptySet(), "messages")

  override fun toString(): String = "GeneratedJsonAdapter(MessageWrapper)"

  override fun fromJson(reader: JsonReader): MessageWrapper {
    var messages: Array<MessageWrapper.MessageEnvelope>? = null
    var messagesSet: Boolean = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          messages = nullableArrayOfMessageEnvelopeAdapter.fromJson(reader)
          // The flag separates a missing key, which keeps the value the constructor leaves in
          // messages, from a JSON null, which assigns null.
          messagesSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessageWrapper().apply {
      this.messages = if (messagesSet) messages else this.messages
    }
  }

  override fun toJson(writer: JsonWriter, value: MessageWrapper?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    nullableArrayOfMessageEnvelopeAdapter.toJson(writer, value.messages)
    writer.endObject()
  }
}
