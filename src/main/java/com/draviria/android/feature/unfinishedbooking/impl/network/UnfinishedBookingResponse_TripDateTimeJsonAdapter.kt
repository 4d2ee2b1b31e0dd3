/*
 * Reads and writes UnfinishedBookingResponse.TripDateTime as a JSON object with the string keys
 * local and utc, both handled by one shared String adapter.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnfinishedBookingResponse_TripDateTimeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnfinishedBookingResponse.TripDateTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("local", "utc")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "local")

  public override fun fromJson(reader: JsonReader): UnfinishedBookingResponse.TripDateTime {
    var local: String? = null
    var utc: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // local is index 0 and utc is index 1. Each is kept as the string given, with no parsing
      // into a date or time here, and either may end up null when its key is missing.
      when (reader.selectName(options)) {
        0 -> local = nullableStringAdapter.fromJson(reader)
        1 -> utc = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnfinishedBookingResponse.TripDateTime(
        local = local,
        utc = utc,
    )
  }

  public override fun toJson(writer: JsonWriter, value: UnfinishedBookingResponse.TripDateTime?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written local first, then utc, whatever order they had when read.
    writer.beginObject()
    writer.name("local")
    nullableStringAdapter.toJson(writer, value.local)
    writer.name("utc")
    nullableStringAdapter.toJson(writer, value.utc)
    writer.endObject()
  }

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("UnfinishedBookingResponse.TripDateTime").append(')') }
}
