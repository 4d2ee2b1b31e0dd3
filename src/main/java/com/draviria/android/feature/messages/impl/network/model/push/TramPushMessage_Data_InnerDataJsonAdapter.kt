/*
 * Converts the InnerData object nested under a push message's data key between JSON and
 * TramPushMessage.Data.InnerData with Moshi. fromJson matches each key against the options table
 * by position and reads it with the string adapter, except wid, which goes through the nullable
 * Int adapter. toJson writes all eight snake_case keys in the same order.
 */
package com.draviria.android.feature.messages.impl.network.model.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

internal class TramPushMessage_Data_InnerDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TramPushMessage.Data.InnerData>() {
  /**
   * Wire names are snake_case while properties are camelCase, so "message_history_id" at index 6
   * fills messageHistoryId and "rhino_id" at index 7 fills rhinoId; keep this order in step with
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "url_type",
      "url", "bid", "wid", "message_history_id", "rhino_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null gives a
   * null wid, while a number that is not a whole int, such as 1.5, makes fromJson throw
   * JsonDataException.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "wid")

  override fun fromJson(reader: JsonReader): TramPushMessage.Data.InnerData {
    val errors = emptySet<String>()
    var title: String? = null
    var message: String? = null
    var urlType: String? = null
    var url: String? = null
    var bid: String? = null
    var wid: Int? = null
    var messageHistoryId: String? = null
    var rhinoId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> urlType = nullableStringAdapter.fromJson(reader)
        3 -> url = nullableStringAdapter.fromJson(reader)
        4 -> bid = nullableStringAdapter.fromJson(reader)
        5 -> wid = nullableIntAdapter.fromJson(reader)
        6 -> messageHistoryId = nullableStringAdapter.fromJson(reader)
        7 -> rhinoId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value lets the payload gain new keys without breaking parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return TramPushMessage.Data.InnerData(
        title = title,
        message = message,
        urlType = urlType,
        url = url,
        bid = bid,
        wid = wid,
        messageHistoryId = messageHistoryId,
        rhinoId = rhinoId
    )
  }

  override fun toJson(writer: JsonWriter, value_: TramPushMessage.Data.InnerData?) {
    if (value_ == null) {
      // This adapter rejects a null object outright; a caller that may hold null must use
      // nullSafe() on it.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("url_type")
    nullableStringAdapter.toJson(writer, value_.urlType)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("bid")
    nullableStringAdapter.toJson(writer, value_.bid)
    writer.name("wid")
    nullableIntAdapter.toJson(writer, value_.wid)
    writer.name("message_history_id")
    nullableStringAdapter.toJson(writer, value_.messageHistoryId)
    writer.name("rhino_id")
    nullableStringAdapter.toJson(writer, value_.rhinoId)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TramPushMessage.Data.InnerData").append(')')
    }
}
