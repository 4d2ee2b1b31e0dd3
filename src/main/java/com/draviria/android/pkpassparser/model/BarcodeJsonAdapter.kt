/*
 * Converts Barcode to and from a JSON object with Moshi. Reading matches each name against a fixed
 * options table and hands each value to a nullable String adapter. Unknown names are skipped, and
 * the Barcode is built once the object closes. Writing emits the three keys in a fixed order.
 */
package com.draviria.android.pkpassparser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BarcodeJsonAdapter(moshi: Moshi) : JsonAdapter<Barcode>() {
  /**
   * Indices 0, 1 and 2 here match the when branches in fromJson, so reordering these names changes
   * which property each value is stored in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("format", "message", "messageEncoding")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "format")

  public override fun fromJson(reader: JsonReader): Barcode {
    var format: String? = null
    var message: String? = null
    var messageEncoding: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, and the branch below skips both that
      // name and its value.
      when (reader.selectName(options)) {
        0 -> format = nullableStringAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> messageEncoding = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the JSON leaves its property null, and a repeated key keeps the last
    // value read.
    return Barcode(
        format = format,
        message = message,
        messageEncoding = messageEncoding
    )
  }

  public override fun toJson(writer: JsonWriter, value: Barcode?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("format")
    nullableStringAdapter.toJson(writer, value.format)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("messageEncoding")
    nullableStringAdapter.toJson(writer, value.messageEncoding)
    writer.endObject()
  }

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Barcode").append(')') }
}
