/*
 * Converts a room description between the Description value and a JSON object with string fields
 * "title" and "text". One String adapter serves both fields. Reading accepts the keys in any order
 * and skips unknown keys. The value is built only after the object closes, so a missing or null
 * field throws an exception that names it. Writing always emits "title" then "text".
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HotelDetailData_HotelData_Room_DescriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotelDetailData.HotelData.Room.Description>() {
  /**
   * The positions here are the selectName results matched in fromJson: 0 is "title" and 1 is
   * "text". Reordering these names would swap the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun toString(): String =
      buildString(64) { append("GeneratedJsonAdapter(").append("HotelDetailData.HotelData.Room.Description").append(')') }

  public override fun fromJson(reader: JsonReader): HotelDetailData.HotelData.Room.Description {
    var title: String? = null
    var text: String? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HotelDetailData.HotelData.Room.Description(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: HotelDetailData.HotelData.Room.Description?) {
    // Null is rejected instead of being written as JSON null, so callers that need null support
    // must wrap the adapter with nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
