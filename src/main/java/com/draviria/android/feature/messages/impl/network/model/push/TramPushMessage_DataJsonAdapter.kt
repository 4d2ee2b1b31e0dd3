/*
 * Converts the Data block of a push message between JSON and a TramPushMessage.Data object with
 * Moshi. fromJson reads each key once and matches it against the options table by position. It
 * passes the value to one of three delegates: strings, a map of string keys to Message values, and
 * the InnerData object. Absent or unknown keys leave their field null, and toJson writes all eight
 * keys back in a fixed order.
 */
package com.draviria.android.feature.messages.impl.network.model.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.KotlinNullPointerException

internal class TramPushMessage_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TramPushMessage.Data>() {
  /**
   * The position of each name is the index selectName returns, so this list and the when branches
   * in fromJson must change together; for example "type" is 4 and "target" is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "timestamp", "title", "message",
      "type", "data", "priority", "target")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The parameterized Map type is built at runtime because generic arguments are erased; the
   * Message values are read through the adapter Moshi resolves for that class.
   */
  private val nullableMapOfNullableKNullableVAdapter: JsonAdapter<Map<String,
      TramPushMessage.Data.Message?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, TramPushMessage.Data.Message::class.java), emptySet(), "message")

  private val nullableInnerDataAdapter: JsonAdapter<TramPushMessage.Data.InnerData?> =
      moshi.adapter(TramPushMessage.Data.InnerData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): TramPushMessage.Data {
    val errors = emptySet<String>()
    var id: String? = null
    var timestamp: String? = null
    var title: String? = null
    var message: Map<String, TramPushMessage.Data.Message?>? = null
    var type: String? = null
    var innerData: TramPushMessage.Data.InnerData? = null
    var priority: String? = null
    var target: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> timestamp = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> message = nullableMapOfNullableKNullableVAdapter.fromJson(reader)
        4 -> type = nullableStringAdapter.fromJson(reader)
        5 -> innerData = nullableInnerDataAdapter.fromJson(reader)
        6 -> priority = nullableStringAdapter.fromJson(reader)
        7 -> target = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object or array, are consumed
          // so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The JSON key "data" lands in innerData and is passed as the data property; a key seen twice
    // keeps its last value.
    return TramPushMessage.Data(
        id = id,
        timestamp = timestamp,
        title = title,
        message = message,
        type = type,
        data = innerData,
        priority = priority,
        target = target
    )
  }

  override fun toJson(writer: JsonWriter, value_: TramPushMessage.Data?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("timestamp")
    nullableStringAdapter.toJson(writer, value_.timestamp)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("message")
    nullableMapOfNullableKNullableVAdapter.toJson(writer, value_.message)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("data")
    nullableInnerDataAdapter.toJson(writer, value_.data)
    writer.name("priority")
    nullableStringAdapter.toJson(writer, value_.priority)
    writer.name("target")
    nullableStringAdapter.toJson(writer, value_.target)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TramPushMessage.Data").append(')')
    }
}
