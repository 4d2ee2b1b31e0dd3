/*
 * Converts a Duration to and from a JSON object with three optional integer keys: departure,
 * returnTime and total. All three are read and written through one shared nullable Int adapter.
 * None is required, so a missing key or a JSON null leaves that value null.
 */
package com.draviria.android.search.travelform.network.response

import com.draviria.android.search.travelform.network.response.FlightResponseSegment.Duration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FlightResponseSegment_DurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Duration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("departure", "returnTime",
      "total")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "departure")

  override fun toString(): String = "GeneratedJsonAdapter(FlightResponseSegment.Duration)"

  /**
   * Each value must be a whole number that fits in an Int: 90 reads as 90, while 1.5 makes the
   * adapter throw instead of rounding. total is taken as sent and is never computed from departure
   * and returnTime.
   */
  override fun fromJson(reader: JsonReader): Duration {
    var departure: Int? = null
    var returnTime: Int? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> departure = nullableIntAdapter.fromJson(reader)
        1 -> returnTime = nullableIntAdapter.fromJson(reader)
        2 -> total = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Duration(
        departure,
        returnTime,
        total
    )
  }

  /**
   * All three keys are written in the order of options, each as JSON null when unset unless the
   * writer drops null values.
   */
  override fun toJson(writer: JsonWriter, value: Duration?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("departure")
    nullableIntAdapter.toJson(writer, value.departure)
    writer.name("returnTime")
    nullableIntAdapter.toJson(writer, value.returnTime)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value.total)
    writer.endObject()
  }
}
