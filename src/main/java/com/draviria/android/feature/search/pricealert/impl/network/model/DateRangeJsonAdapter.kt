/*
 * Maps a DateRange to and from a JSON object with two optional string keys, "from" and "to". One
 * nullable String adapter from the Moshi instance reads and writes both keys. fromJson accepts the
 * keys in any order and builds the result only after the closing brace is consumed. toJson writes
 * both names every time.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DateRangeJsonAdapter(moshi: Moshi) : JsonAdapter<DateRange>() {
  /**
   * selectName returns the key's position in this list, so 0 means "from" and 1 means "to"; any
   * other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "from")

  public override fun fromJson(reader: JsonReader): DateRange {
    // A key missing from the input leaves its variable null, and if a key appears twice the later
    // value wins.
    var from: String? = null
    var to: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> from = nullableStringAdapter.fromJson(reader)
        1 -> to = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DateRange(
        from = from,
        to = to
    )
  }

  public override fun toJson(writer: JsonWriter, value: DateRange?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    nullableStringAdapter.toJson(writer, value.from)
    writer.name("to")
    nullableStringAdapter.toJson(writer, value.to)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DateRange").append(')') }
}
